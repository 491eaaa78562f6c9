/*
 * RecyclerView adapter over a list of saved favorites. Each row shows a label built from the zip
 * or the city and state plus the year, an optional static map image and a delete button.
 * onBindViewHolder reads the display switches from shared preferences on every bind, then wires
 * the row tap to AdapterClickListener and the delete button to DeleteFavoriteClickListener.
 * DeleteFavoriteAction removes entries from the same products list, so getItemCount follows those
 * removals.
 */
package app.citylist;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.service.DrataNiaRequest;

import app.data.SaveFavoritePreference;

import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

public final class FavoritesAdapter extends RecyclerView.Adapter {
    /**
     * Receives row taps and the remaining count after each delete.
     */
    public FavoriteActionListener listener;

    /**
     * Holds the list passed to the constructor by reference, so deletions made elsewhere change
     * this list directly.
     */
    public final List<SaveFavoritePreference> products;

    public interface FavoriteActionListener {
        void onFavoriteCountChanged(int count);

        void onFavoriteClick(SaveFavoritePreference saveFavoritePreference);
    }

    public FavoritesAdapter(List<SaveFavoritePreference> list, FavoriteActionListener favoriteActionListener) {
        this.products = list;
        this.listener = favoriteActionListener;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageButton deleteButton;
        public final TextView descriptionView;
        public final ImageView imageView;
        public final View mapParent;
        public final View parentView;

        /**
         * Each findViewById result is checked for null, so a layout missing any of these ids fails
         * when the holder is created.
         */
        public ViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.simple_favorite_parent);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.simple_favorite_parent)");
            this.parentView = findViewById;
            View findViewById2 = view.findViewById(R.id.simple_favorite_map_parent);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.simple_favorite_map_parent)");
            this.mapParent = findViewById2;
            View findViewById3 = view.findViewById(R.id.favorite_list_description);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.favorite_list_description)");
            this.descriptionView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.simple_favorite_image);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.simple_favorite_image)");
            this.imageView = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.simple_favorite_delete);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.simple_favorite_delete)");
            this.deleteButton = (ImageButton) findViewById5;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_favorite, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…_favorite, parent, false)");
        return new ViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Context context = viewHolder.mapParent.getContext();
        SaveFavoritePreference saveFavoritePreference = this.products.get(i);
        TextView textView = viewHolder.descriptionView;
        StringBuilder sb = new StringBuilder();
        String place;
        // When year and zip are both non-blank, the place is just the zip. Otherwise it is the
        // state, prefixed by the city when year, state and city are all non-blank. For example, a
        // blank zip with city Springfield, state IL and year Y gives "Springfield, IL - Y".
        if (!StringsKt.isBlank(saveFavoritePreference.year) && !StringsKt.isBlank(saveFavoritePreference.zip)) {
            place = saveFavoritePreference.zip;
        } else {
            if (!StringsKt.isBlank(saveFavoritePreference.year) && !StringsKt.isBlank(saveFavoritePreference.state) && !StringsKt.isBlank(saveFavoritePreference.city)) {
                sb.append(saveFavoritePreference.city);
                sb.append(", ");
            }
            place = saveFavoritePreference.state;
        }
        // The year is always appended. A blank year therefore leaves nothing after the dash, and
        // an entry with a zip but a blank year shows the state, not the zip.
        sb.append(place);
        sb.append(" - ");
        sb.append(saveFavoritePreference.year);
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        textView.setText(sb2);
        String mapCenter;
        // The map center prefers the zip, then "city, state", then the state alone; unlike the
        // label, it ignores the year.
        if (!StringsKt.isBlank(saveFavoritePreference.zip)) {
            mapCenter = saveFavoritePreference.zip;
        } else if (!StringsKt.isBlank(saveFavoritePreference.state) && !StringsKt.isBlank(saveFavoritePreference.city)) {
            mapCenter = saveFavoritePreference.city + ", " + saveFavoritePreference.state;
        } else {
            mapCenter = saveFavoritePreference.state;
        }
        // Zoom is 10 for a zip, or for a city with its state. It drops to 6 when only the state is
        // usable: a blank zip with a blank city gives 6.
        boolean hasZip = !StringsKt.isBlank(saveFavoritePreference.zip);
        int zoom = 10;
        if (!hasZip && (StringsKt.isBlank(saveFavoritePreference.state) || StringsKt.isBlank(saveFavoritePreference.city))) {
            zoom = 6;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_preference_private_gsa_per_diem", Context.MODE_PRIVATE);
        // When the picture switch is on, the map is hidden. Otherwise the map type switch picks
        // hybrid over roadmap.
        if (!sharedPreferences.getBoolean("shared_preference_picture_switch", false)) {
            String mapType = sharedPreferences.getBoolean("shared_preference_map_type_switch", false) ? "hybrid" : "roadmap";
            // Both branches must set visibility because rows are recycled.
            viewHolder.mapParent.setVisibility(View.VISIBLE);
            Objects.requireNonNull(DrataNiaRequest.Companion);
            // The URL joins the static map endpoint with the center, zoom, a 640x480 size at scale
            // 2, the map type and a style that hides points of interest.
            String url = DrataNiaRequest.Companion.getStaticMapUrl() + "?center=" + mapCenter + "&zoom=" + zoom
                    + "&scale=2&size=640x480&maptype=" + mapType
                    + "&style=feature:poi|visibility:off&format=jpg&key=YOUR_MAPS_API_KEY";
            // Loading into a view must happen on the main thread; the image is center-cropped.
            Glide.with(context).load(url).centerCrop().into(viewHolder.imageView);
        } else {
            viewHolder.mapParent.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled holder never keeps a previous row's
        // data.
        viewHolder.parentView.setOnClickListener(new AdapterClickListener(this, saveFavoritePreference));
        // mapCenter also serves as the location text for the delete dialog.
        viewHolder.deleteButton.setOnClickListener(new DeleteFavoriteClickListener(context, mapCenter, this, viewHolder));
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }
}
