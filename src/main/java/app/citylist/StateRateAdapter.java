/*
 * Feeds a RecyclerView from a list of RateItem rows, picking one of three row layouts from each
 * item's viewType and wiring taps on them. City rows open a location through
 * LocationClickListener, the meals-and-incidentals label row reports to the AdapterListener
 * through ActionClickListener, and other label rows show plain text. The items list and the state
 * string are public fields read at bind or tap time, so callers fill items and set state before
 * rows are shown.
 */
package app.citylist;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belnobex.gsaperdiem.R;

import java.util.ArrayList;
import java.util.List;

import app.maps.ClickAction;

public final class StateRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final android.content.Context context;
    /**
     * Public and reassignable; the click handlers built here read adapter.listener when clicked,
     * so a replacement takes effect for rows already bound.
     */
    public AdapterListener listener;
    /**
     * Starts empty and is only read here; callers add rows, and getItemCount, getItemViewType and
     * onBindViewHolder all index into it by position.
     */
    public final java.util.List<RateItem> items;
    /**
     * Null until a caller sets it; passed along with city labels to the listener or appended to
     * the map query.
     */
    public java.lang.String state;

    /**
     * Callbacks to the host: onLocationSelected for city labels containing "/", onRateItemClicked
     * for the clickable label row.
     */
    public interface AdapterListener {
        void onLocationSelected(java.lang.String location, java.lang.String state);

        void onRateItemClicked(RateItem item);
    }

    public static final class CityViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout cityParent;
        public final TextView cityLabel;

        public CityViewHolder(View view) {
            super(view);

            android.view.View parentView = view.findViewById(R.id.simple_city_parent);
            this.cityParent = (ConstraintLayout) parentView;

            android.view.View labelView = view.findViewById(R.id.simple_city_label);
            this.cityLabel = (TextView) labelView;
        }
    }

    public static final class StandardViewHolder extends RecyclerView.ViewHolder {
        public final ImageView hintIcon;

        public StandardViewHolder(android.view.View view) {
            super(view);

            android.view.View hintView = view.findViewById(R.id.simple_standard_hint);
            this.hintIcon = (ImageView) hintView;
        }
    }

    public static final class LabelViewHolder extends RecyclerView.ViewHolder {
        public final ImageView arrowIcon;
        public final TextView labelText;
        public final TextView labelValue;
        public final ImageView hintIcon;
        public final android.view.View root;

        /**
         * Keeps the inflated view as root, so a tap on the whole row is handled apart from a tap
         * on the hint icon.
         */
        public LabelViewHolder(android.view.View view) {
            super(view);
            this.root = view;

            android.view.View textView = view.findViewById(R.id.simple_label_text);
            this.labelText = (android.widget.TextView) textView;

            android.view.View valueView = view.findViewById(R.id.simple_label_value);
            this.labelValue = (android.widget.TextView) valueView;

            android.view.View hintView = view.findViewById(R.id.simple_label_hint);
            this.hintIcon = (android.widget.ImageView) hintView;

            android.view.View arrowView = view.findViewById(R.id.simple_label_arrow);
            this.arrowIcon = (android.widget.ImageView) arrowView;
        }
    }

    /**
     * Context supplies strings, theme lookups and the activity launch for map searches.
     */
    public StateRateAdapter(Context context, AdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = (List)(new ArrayList());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any value other than 0 or 2 falls through to the label layout in onCreateViewHolder.
        return ((RateItem)this.items.get(position)).viewType;
    }

    // View types: 0 is a city row, 2 a standard rate row, anything else a label row
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_city, parent, false);
            viewHolder = (RecyclerView.ViewHolder)(new StateRateAdapter.CityViewHolder(view));
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_standard, parent, false);
            viewHolder = (RecyclerView.ViewHolder)(new StateRateAdapter.StandardViewHolder(view));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_label, parent, false);
            viewHolder = (RecyclerView.ViewHolder)(new StateRateAdapter.LabelViewHolder(view));
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RateItem data = (RateItem)this.items.get(position);
        // Branches by holder class, so each item is bound by the holder onCreateViewHolder built
        // for its viewType.
        if (holder instanceof StateRateAdapter.CityViewHolder) {
            StateRateAdapter.CityViewHolder it = (StateRateAdapter.CityViewHolder)holder;
            it.cityLabel.setText(data.label);
            // A fresh LocationClickListener per bind holds this item and this adapter, so state is
            // read at tap time.
            it.cityParent.setOnClickListener((View.OnClickListener)(new LocationClickListener(data, this)));
        } else if (holder instanceof StateRateAdapter.LabelViewHolder) {
            StateRateAdapter.LabelViewHolder it = (StateRateAdapter.LabelViewHolder)holder;
            // Only a label row whose text equals the meals-and-incidentals string gets icons,
            // click targets and a themed background; a row with any other label keeps both icons
            // gone and no handlers.
            boolean isFormatted = kotlin.jvm.internal.Intrinsics.areEqual(data.label, this.context.getString(R.string.meals_and_incidentals));
            // Hidden icons take no space.
            it.hintIcon.setVisibility(isFormatted ? View.VISIBLE : View.GONE);
            it.arrowIcon.setVisibility(isFormatted ? View.VISIBLE : View.GONE);
            it.labelText.setText(data.label);
            it.labelValue.setText(data.value);
            if (isFormatted) {
                // Row taps send this item to listener.onRateItemClicked; hint taps go to a
                // separate handler built from the holder.
                it.root.setOnClickListener((View.OnClickListener)(new ActionClickListener(this, data)));
                it.hintIcon.setOnClickListener((View.OnClickListener)(new ButtonClickListener(it)));
                TypedValue typedValue = new TypedValue();
                // Resolves a theme attribute to its resource id and uses it as the row background;
                // resolveRefs true follows references to the final resource.
                this.context.getTheme().resolveAttribute(16843534, typedValue, true);
                it.itemView.setBackgroundResource(typedValue.resourceId);
            } else {
                // Cleared so a recycled holder that last showed a clickable row drops its
                // background and click handlers.
                it.itemView.setBackground((android.graphics.drawable.Drawable)null);
                it.root.setOnClickListener((View.OnClickListener)null);
                it.hintIcon.setOnClickListener((View.OnClickListener)null);
            }
        } else if (holder instanceof StateRateAdapter.StandardViewHolder) {
            ((StateRateAdapter.StandardViewHolder)holder).hintIcon.setOnClickListener((View.OnClickListener)(new ClickAction(holder)));
        }
    }
}
