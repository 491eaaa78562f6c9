/*
 * Routes a click to one of two handlers picked at construction: a rate item handed to the
 * adapter's listener, or a function applied to an alert dialog. Each constructor fixes kind and
 * stores a matching pair of target and argument, which onClick casts back according to kind.
 */
package app.citylist;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {

    // 0: rate item click on the adapter, 1: dialog action
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                StateRateAdapter adapter = (StateRateAdapter) this.target;
                RateItem item = (RateItem) this.argument;
                adapter.listener.onRateItemClicked(item);
                return;
            }
            // Any kind other than 0 lands here; only the two constructors set kind, so it is
            // always 0 or 1.
            default: {
                Function1 action = (Function1) this.target;
                AlertDialog dialog = (AlertDialog) this.argument;
                action.invoke(dialog);
                return;
            }
        }
    }

    public ActionClickListener(Function1 dialogAction, AlertDialog alertDialog) {
        this.kind = 1;
        this.target = dialogAction;
        this.argument = alertDialog;
    }

    public ActionClickListener(StateRateAdapter stateRateAdapter, RateItem rateItem) {
        this.kind = 0;
        this.target = stateRateAdapter;
        this.argument = rateItem;
    }
}
