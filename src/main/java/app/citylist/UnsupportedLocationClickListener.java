/*
 * Shows the helper's unsupported-location dialog when tapped, passing the stored string together
 * with a RatesUrlLauncher built from the same string and context.
 */
package app.citylist;

import android.content.Context;
import android.view.View;

import app.dratania.DialogHelper;

public final class UnsupportedLocationClickListener implements View.OnClickListener {
    public final Context context;
    public final String data;

    public UnsupportedLocationClickListener(Context context, String data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        dialogHelper.showTypedDialog(context, DialogHelper.DialogType.UNSUPPORTED_LOCATION, data,
                new RatesUrlLauncher(data, context));
    }
}
