/*
 * Handles a tap on a favorite's delete button. It opens the delete-favorite dialog with the
 * location text and a DeleteFavoriteAction that performs the removal on confirm.
 */
package app.citylist;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.dratania.DialogHelper;

public final class DeleteFavoriteClickListener implements View.OnClickListener {
    public final FavoritesAdapter adapter;
    public final Context context;
    public final FavoritesAdapter.ViewHolder holder;
    public final String location;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        String str = this.location;
        FavoritesAdapter favoritesAdapter = this.adapter;
        FavoritesAdapter.ViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(str, "$location");
        Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The holder is passed instead of a position, so DeleteFavoriteAction reads the row's
        // position only when the user confirms.
        dialogHelper.showTypedDialog(context, DialogHelper.DialogType.DELETE_FAVORITE, str, new DeleteFavoriteAction(context, favoritesAdapter, viewHolder));
    }

    /**
     * location is the map center text built in FavoritesAdapter.onBindViewHolder, and it is passed
     * on to the dialog.
     */
    public DeleteFavoriteClickListener(Context context, String str, FavoritesAdapter favoritesAdapter, FavoritesAdapter.ViewHolder viewHolder) {
        this.context = context;
        this.location = str;
        this.adapter = favoritesAdapter;
        this.holder = viewHolder;
    }
}
