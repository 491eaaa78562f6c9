package app.citylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import dialogs.AppDialog;

import app.dratania.DialogHelper;

/**
 * Shared click listener. classId 0 opens the meals dialog for a label row, and 1 dismisses a
 * dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int classId;
    public final Object referenced;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                RecyclerView.ViewHolder labelViewHolder = (DrataNiaAdapter.LabelViewHolder) this.referenced;
                NullChecks.requireParameter(labelViewHolder, "$holder");
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                // The context is taken from the row's view at click time.
                Context context = labelViewHolder.itemView.getContext();
                NullChecks.requireValue(context, "holder.itemView.context");
                DialogHelper.showTypedDialogWithDefaults(dialogHelper, context, DialogHelper.DialogType.MEALS, null, null, 12);
                return;
            default:
                // Any classId other than 0 is treated as the dialog case, so referenced must be a
                // dialog.
                AppDialog dialog = (androidx.appcompat.app.b_2) this.referenced;
                NullChecks.requireParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }

    public ButtonClickListener(DrataNiaAdapter.LabelViewHolder labelViewHolder) {
        this.classId = 0;
        this.referenced = labelViewHolder;
    }

    public ButtonClickListener(androidx.appcompat.app.b_2 dialog) {
        this.classId = 1;
        this.referenced = dialog;
    }
}
