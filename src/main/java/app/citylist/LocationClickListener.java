/*
 * Handles a tap on a city row: the row's label and the adapter's current state either go back to
 * the adapter's listener or become a map search query opened in an external viewer.
 */
package app.citylist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class LocationClickListener implements View.OnClickListener {
    public final RateItem data;
    public final StateRateAdapter adapter;

    public LocationClickListener(RateItem rateItem, StateRateAdapter stateRateAdapter) {
        this.data = rateItem;
        this.adapter = stateRateAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Labels containing "/" go to the listener, all others open a map search
        if (data.label.contains("/")) {
            adapter.listener.onLocationSelected(data.label, adapter.state);
        } else {
            // The query reads as label, comma, state; a null state appends the text "null".
            Uri uri = Uri.parse(new StringBuilder("https://www.google.com/maps/search/?api=1&query=")
                    .append(data.label).append(", ").append((Object) adapter.state).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            adapter.context.startActivity(intent);
        }
    }
}
