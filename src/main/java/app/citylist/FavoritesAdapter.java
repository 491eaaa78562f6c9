package app.citylist;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.service.DrataNiaRequest;

import app.data.SaveFavoritePreference;

import glideutil.CallbackExecutors;
import glideutil.ThreadChecks;

import imagescale.CropTransform;
import imagescale.FitTransform;
import imagescale.InsideTransform;
import imagescale.ScaleMode;

import requestoptions.OptionsBase;

import targets.BitmapImageTarget;
import targets.DrawableImageTarget;
import targets.ImageTarget;

import text.Strings;

import java.util.List;
import java.util.Objects;

/**
 * Shows saved favorites, each with a label, an optional static map and a delete button.
 * DeleteFavoriteAction removes entries from products directly, so this list is the live data.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter {
    public FavoriteActionListener listener;

    public final List<SaveFavoritePreference> products;

    public interface FavoriteActionListener {
        void onFavoriteCountChanged(int count);

        void onFavoriteClick(SaveFavoritePreference saveFavoritePreference);
    }

    public FavoritesAdapter(List<SaveFavoritePreference> list, FavoriteActionListener favoriteActionListener) {
        this.products = list;
        this.listener = favoriteActionListener;
    }

    /**
     * Finds every child view once. requireValue fails fast if the simple_favorite layout lacks any
     * of these ids.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageButton deleteButton;
        public final TextView descriptionView;
        public final ImageView imageView;
        public final View mapParent;
        public final View parentView;

        public ViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.simple_favorite_parent);
            NullChecks.requireValue(findViewById, "view.findViewById(R.id.simple_favorite_parent)");
            this.parentView = findViewById;
            View findViewById2 = view.findViewById(R.id.simple_favorite_map_parent);
            NullChecks.requireValue(findViewById2, "view.findViewById(R.id.simple_favorite_map_parent)");
            this.mapParent = findViewById2;
            View findViewById3 = view.findViewById(R.id.favorite_list_description);
            NullChecks.requireValue(findViewById3, "view.findViewById(R.id.favorite_list_description)");
            this.descriptionView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.simple_favorite_image);
            NullChecks.requireValue(findViewById4, "view.findViewById(R.id.simple_favorite_image)");
            this.imageView = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.simple_favorite_delete);
            NullChecks.requireValue(findViewById5, "view.findViewById(R.id.simple_favorite_delete)");
            this.deleteButton = (ImageButton) findViewById5;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NullChecks.requireParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.simple_favorite, viewGroup, false);
        NullChecks.requireValue(inflate, "from(parent.context).inf…_favorite, parent, false)");
        return new ViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        NullChecks.requireParameter(viewHolder, "holder");
        Context context = viewHolder.mapParent.getContext();
        SaveFavoritePreference saveFavoritePreference = this.products.get(i);
        TextView textView = viewHolder.descriptionView;
        StringBuilder sb = new StringBuilder();
        String place;
        // Label rules: with a year and a zip the label is "zip - year". Otherwise it is "city,
        // state - year" when year, state and city are all set, and "state - year" in every other
        // case. A blank year still appends " - ".
        if (!Strings.isBlank(saveFavoritePreference.year) && !Strings.isBlank(saveFavoritePreference.zip)) {
            place = saveFavoritePreference.zip;
        } else {
            if (!Strings.isBlank(saveFavoritePreference.year) && !Strings.isBlank(saveFavoritePreference.state) && !Strings.isBlank(saveFavoritePreference.city)) {
                sb.append(saveFavoritePreference.city);
                sb.append(", ");
            }
            place = saveFavoritePreference.state;
        }
        sb.append(place);
        sb.append(" - ");
        sb.append(saveFavoritePreference.year);
        String sb2 = sb.toString();
        NullChecks.requireValue(sb2, "sb.toString()");
        textView.setText(sb2);
        String str;
        // Map center rules: the zip first, then "city, state", then the state alone, which may be
        // blank. The same text is shown in the delete dialog.
        if (!Strings.isBlank(saveFavoritePreference.zip)) {
            str = saveFavoritePreference.zip;
        } else if (!Strings.isBlank(saveFavoritePreference.state) && !Strings.isBlank(saveFavoritePreference.city)) {
            str = saveFavoritePreference.city + ", " + saveFavoritePreference.state;
        } else {
            str = saveFavoritePreference.state;
        }
        // Zoom is 10 for a zip or a city with a state, and 6 for a wider view when only a state is
        // known.
        boolean hasZip = !Strings.isBlank(saveFavoritePreference.zip);
        int i2 = 10;
        if (!hasZip && (Strings.isBlank(saveFavoritePreference.state) || Strings.isBlank(saveFavoritePreference.city))) {
            i2 = 6;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_preference_private_gsa_per_diem", 0);
        // The picture switch hides the map when on. The map type switch picks hybrid over roadmap.
        if (!sharedPreferences.getBoolean("shared_preference_picture_switch", false)) {
            String str2 = sharedPreferences.getBoolean("shared_preference_map_type_switch", false) ? "hybrid" : "roadmap";
            // 0 is VISIBLE and 8 is GONE. Both branches must set visibility because rows are
            // recycled.
            viewHolder.mapParent.setVisibility(0);
            com.bumptech.glide.h_2 requestManager = com.bumptech.glide.b_2.d(context);
            Objects.requireNonNull(DrataNiaRequest.Companion);
            // Example: zip 12345 in hybrid mode gives center=12345&zoom=10&maptype=hybrid. scale=2
            // asks for twice the pixel density of the 640x480 size.
            String url = "https://maps.googleapis.com/maps/api/staticmap?center=" + str + "&zoom=" + i2
                    + "&scale=2&size=640x480&maptype=" + str2
                    + "&style=feature:poi|visibility:off&format=jpg&key=YOUR_MAPS_API_KEY";
            Objects.requireNonNull(requestManager);
            com.bumptech.glide.g_2 request = new com.bumptech.glide.g_2<>(requestManager.g, requestManager, Drawable.class, requestManager.h);
            request.L = url;
            request.N = true;
            ScaleMode cropMode = ScaleMode.CROP;
            com.bumptech.glide.g_2 requestBuilder = (com.bumptech.glide.g_2) request.applyTransform(cropMode, new CropTransform());
            ImageView imageView = viewHolder.imageView;
            Objects.requireNonNull(requestBuilder);
            // Loading into a view must happen on the main thread. This call fails otherwise.
            ThreadChecks.assertMainThread();
            Objects.requireNonNull(imageView, "Argument must not be null");
            // Pick scale-only options from the image view's scale type
            OptionsBase options = requestBuilder;
            // Scale options come from the view only when bit 2048 of flags is clear,
            // transformations are allowed and the view has a scale type. Otherwise the builder's
            // own options are used.
            if (!OptionsBase.isSet(requestBuilder.flags, 2048) && requestBuilder.transformationAllowed && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        options = requestBuilder.copy().applyScaleTransform(cropMode, new CropTransform());
                        break;
                    case CENTER_INSIDE:
                        options = requestBuilder.copy().applyScaleTransform(ScaleMode.INSIDE, new InsideTransform());
                        options.scaleOnly = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = requestBuilder.copy().applyScaleTransform(ScaleMode.FIT, new FitTransform());
                        options.scaleOnly = true;
                        break;
                    // FIT_XY gets the same inside transform as CENTER_INSIDE.
                    case FIT_XY:
                        options = requestBuilder.copy().applyScaleTransform(ScaleMode.INSIDE, new InsideTransform());
                        options.scaleOnly = true;
                        break;
                    // CENTER, MATRIX and any other scale type leave the options unchanged.
                    default:
                        break;
                }
            }
            com.bumptech.glide.d_2 glideContext = requestBuilder.J;
            Class cls = requestBuilder.I;
            Objects.requireNonNull(glideContext.c);
            ImageTarget target;
            // The target follows the builder's resource class. Bitmap gets a bitmap target and any
            // Drawable subclass gets a drawable target. Any other class throws.
            if (Bitmap.class.equals(cls)) {
                target = new BitmapImageTarget(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Unhandled class: " + cls
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new DrawableImageTarget(imageView);
            }
            // Load callbacks are delivered on the main thread.
            requestBuilder.s(target, null, options, CallbackExecutors.MAIN_THREAD);
        } else {
            viewHolder.mapParent.setVisibility(8);
        }
        // Both listeners are rebuilt on every bind so they capture this row's item and center
        // text, not those of the row's previous item.
        viewHolder.parentView.setOnClickListener(new AdapterClickListener(this, saveFavoritePreference));
        viewHolder.deleteButton.setOnClickListener(new DeleteFavoriteClickListener(context, str, this, viewHolder));
    }

    @Override
    public final int getItemCount() {
        // The count reads products directly, so each removal from that list must be followed by a
        // notification to keep the view in step.
        return this.products.size();
    }
}
