/*
 * Click listener shared by two buttons, chosen by the constructor that ran: classId 0 opens the
 * meals dialog from a state-rate label row, and classId 1 dismisses the given alert dialog.
 */
package app.citylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;

import app.dratania.DialogHelper;

public final class ButtonClickListener implements View.OnClickListener {
    public final int classId;
    public final Object referenced;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                RecyclerView.ViewHolder labelViewHolder = (StateRateAdapter.LabelViewHolder) this.referenced;
                Intrinsics.checkNotNullParameter(labelViewHolder, "$holder");
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                // The dialog needs a context, which comes from the holder's item view because the
                // listener keeps no context of its own.
                Context context = labelViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
                DialogHelper.showTypedDialog$default(dialogHelper, context, DialogHelper.DialogType.MEALS, null, null, 12);
                return;
            // Any classId other than 0 lands here and casts referenced to AlertDialog, so only the
            // dialog constructor may reach this branch.
            default:
                AlertDialog dialog = (AlertDialog) this.referenced;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }

    public ButtonClickListener(StateRateAdapter.LabelViewHolder labelViewHolder) {
        this.classId = 0;
        this.referenced = labelViewHolder;
    }

    public ButtonClickListener(AlertDialog dialog) {
        this.classId = 1;
        this.referenced = dialog;
    }
}
