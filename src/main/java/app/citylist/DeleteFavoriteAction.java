/*
 * Runs when the user confirms deleting a favorite. It removes that favorite from the JSON list
 * stored in shared preferences, then from the adapter's in-memory list, notifies the RecyclerView,
 * reports the new count to the adapter's listener and closes the dialog.
 * DeleteFavoriteClickListener builds it, and it is invoked with the confirming AlertDialog as its
 * single argument.
 */
package app.citylist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.data.SaveFavoritePreference;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import app.dratania.DrataNiaHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeleteFavoriteAction extends Lambda implements Function1 {
    public final Context context;
    public final FavoritesAdapter adapter;
    public final FavoritesAdapter.ViewHolder holder;

    public DeleteFavoriteAction(Context context, FavoritesAdapter favoritesAdapter, FavoritesAdapter.ViewHolder viewHolder) {
        super(1);
        this.context = context;
        this.adapter = favoritesAdapter;
        this.holder = viewHolder;
    }

    public Object invoke(Object obj) {
        AlertDialog dialog = (AlertDialog) obj;
        Intrinsics.checkNotNullParameter(dialog, "it");
        DrataNiaHelper drataNiaHelper = DrataNiaHelper.INSTANCE;
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The position is read at confirm time rather than at bind time, so it reflects any shifts
        // in the list since the row was bound.
        SaveFavoritePreference product = this.adapter.products.get(this.holder.getAdapterPosition());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(product, "product");
        // Drop the favorite from the stored list
        try {
            List list = DrataNiaHelper.loadFavorites(context);
            Intrinsics.checkNotNullParameter(list, "$this$toMutableList");
            // Removal happens on this copy, not on the list returned by loadFavorites.
            ArrayList favorites = new ArrayList<>(list);
            Iterator iterator = favorites.iterator();
            int index = 0;
            int foundIndex = -1;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index only goes negative after it passes Integer.MAX_VALUE.
                if (index < 0) {
                    throw new ArithmeticException("Index overflow has happened.");
                }
                // foundIndex is overwritten on each match, so with duplicates the last equal entry
                // is removed. For [A, B, A] and product A, it ends at 2.
                if (Intrinsics.areEqual((SaveFavoritePreference) item, product)) {
                    foundIndex = index;
                }
                index = nextIndex;
            }
            if (foundIndex != -1) {
                favorites.remove(foundIndex);
            }
            // Each remaining favorite goes through the helper's toJson, and the resulting array
            // replaces the whole stored string.
            JSONArray array = new JSONArray();
            for (SaveFavoritePreference favorite : (ArrayList<SaveFavoritePreference>) favorites) {
                array.put(new JSONObject(DrataNiaHelper.gson.toJson(favorite)));
            }
            context.getApplicationContext().getSharedPreferences("shared_preference_private_gsa_per_diem", Context.MODE_PRIVATE).edit()
                    .putString("shared_preference_favorite", array.toString()).apply();
        } catch (Throwable ignored) {}
        // A failure in the storage step is caught above, so the row still leaves the in-memory
        // list and the view.
        this.adapter.products.remove(this.holder.getAdapterPosition());
        RecyclerView.Adapter baseAdapter = this.adapter;
        int position = this.holder.getAdapterPosition();
        baseAdapter.notifyItemRangeRemoved(position, 1);
        FavoritesAdapter favoritesAdapter = this.adapter;
        favoritesAdapter.listener.onFavoriteCountChanged(favoritesAdapter.products.size());
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
