/*
 * One click listener type serves three targets, chosen by which constructor ran. A meals result
 * screen opens the first-and-last-day dialog, a list row opens the standard-rate dialog, and an
 * alert dialog is dismissed. The constructor fixes a type code and stores the target, and onClick
 * casts the target back according to that code.
 */
package app.maps;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.dratania.DialogHelper;

import com.belnobex.gsaperdiem.MealsResultActivity;

public final class ClickAction implements View.OnClickListener {
    public final int type;

    public final Object target;

    @Override
    public final void onClick(View v) {
        // The type is set only by the constructors, so it is always 0, 1 or 2. Code 2, from the
        // AlertDialog constructor, is the one that reaches the dismiss branch.
        switch (this.type) {
            case 0: {
                MealsResultActivity this$0 = (MealsResultActivity) this.target;
                DialogHelper.showTypedDialog$default(DialogHelper.INSTANCE, (Context) this$0, DialogHelper.DialogType.FIRST_LAST_DAY, null, null, 12);
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                Context context = holder.itemView.getContext();
                DialogHelper.showTypedDialog$default(dialogHelper, context, DialogHelper.DialogType.STANDARD_RATE, null, null, 12);
                return;
            }
            default: {
                AlertDialog $dialog = (AlertDialog) this.target;
                $dialog.dismiss();
                return;
            }
        }
    }

    public ClickAction(AlertDialog dialog) {
        this.type = 2;
        this.target = dialog;
    }

    public ClickAction(RecyclerView.ViewHolder viewHolder) {
        this.type = 1;
        this.target = viewHolder;
    }

    public ClickAction(MealsResultActivity mealsResultActivity) {
        this.type = 0;
        this.target = mealsResultActivity;
    }
}
