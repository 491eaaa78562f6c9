/*
 * Forwards a row tap from a list adapter to that adapter's listener along with the row's data: a
 * city string for the city list, or a saved favorite for the favorites list.
 */
package app.citylist;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.data.SaveFavoritePreference;

/**
 * One listener class serves two adapters. The constructor used fixes classId, and classId decides
 * which casts of referenced and item are valid.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final int classId;
    public final Object referenced;
    public final Object item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // classId 1 routes to the city list. Every other value, including the 0 set by the
        // favorites constructor, takes the default favorites branch.
        switch (this.classId) {
            case 1:
                CityListAdapter cityListAdapter = (CityListAdapter) this.referenced;
                String str = (String) this.item;
                // Casting null succeeds, so a null field gets past the casts and is caught here,
                // which throws before any listener is called.
                Intrinsics.checkNotNullParameter(cityListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$data");
                cityListAdapter.itemListener.onCityClick(str);
                return;
            default:
                FavoritesAdapter favoritesAdapter = (FavoritesAdapter) this.referenced;
                SaveFavoritePreference saveFavoritePreference = (SaveFavoritePreference) this.item;
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(saveFavoritePreference, "$data");
                favoritesAdapter.listener.onFavoriteClick(saveFavoritePreference);
                return;
        }
    }

    /**
     * Sets classId to 0, so onClick takes the default branch and casts to the favorites types.
     */
    public AdapterClickListener(FavoritesAdapter favoritesAdapter, SaveFavoritePreference saveFavoritePreference) {
        this.classId = 0;
        this.referenced = favoritesAdapter;
        this.item = saveFavoritePreference;
    }

    public AdapterClickListener(CityListAdapter cityListAdapter, String str) {
        this.classId = 1;
        this.referenced = cityListAdapter;
        this.item = str;
    }
}
