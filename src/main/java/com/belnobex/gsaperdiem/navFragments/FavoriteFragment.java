/*
 * Shows the user's saved favorites in a vertical RecyclerView, or an empty-state animation and
 * text when there are none. onViewCreated loads the favorites once and hands a copy to
 * FavoritesAdapter, with this fragment as the listener. From then on the adapter reports the
 * current count through onFavoriteCountChanged, which switches between the list and the empty
 * state. It reports taps through onFavoriteClick, which opens ResultActivity with the tapped
 * entry's fields as extras.
 */
package com.belnobex.gsaperdiem.navFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SaveFavoritePreference;
import app.dratania.DrataNiaHelper;
import app.citylist.FavoritesAdapter;
import kotlin.text.StringsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Lists saved favorites and swaps between the list and an empty-state animation with text. This
 * fragment receives the adapter's callbacks: onFavoriteCountChanged for the count and
 * onFavoriteClick for a tapped entry.
 */
public final class FavoriteFragment extends Fragment implements FavoritesAdapter.FavoriteActionListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read once each time the view is created; nothing in this class reloads it while the view
        // is showing.
        Collection<SaveFavoritePreference> preferenceList = DrataNiaHelper.loadFavorites(requireContext());
        // With no favorites, no adapter is created and the RecyclerView is hidden. The Lottie
        // animation is started explicitly each time the empty state is shown.
        if (preferenceList.isEmpty()) {
            view.findViewById(R.id.favorite_recycler_view).setVisibility(View.GONE);
            view.findViewById(R.id.favorite_empty_lottie).setVisibility(View.VISIBLE);
            ((LottieAnimationView) view.findViewById(R.id.favorite_empty_lottie)).playAnimation();
            view.findViewById(R.id.favorite_empty_text).setVisibility(View.VISIBLE);
        } else {
            RecyclerView recyclerView = view.findViewById(R.id.favorite_recycler_view);
            // Tells RecyclerView that changes to the adapter's content do not change its own size,
            // so it can skip a full relayout when items change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            // The ArrayList copy gives the adapter its own list, so changes the adapter makes to
            // it do not touch the collection returned by loadFavorites.
            FavoritesAdapter adapter = new FavoritesAdapter(
                    new ArrayList<>(preferenceList),
                    this);
            recyclerView.setAdapter(adapter);
            // Sets all three views' visibility explicitly, the same way onFavoriteCountChanged does, so
            // neither path depends on the layout's defaults.
            view.findViewById(R.id.favorite_recycler_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.favorite_empty_lottie).setVisibility(View.GONE);
            view.findViewById(R.id.favorite_empty_text).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_favorite, container, false);
    }

    @Override
    public void onFavoriteCountChanged(int listSize) {
        View view = getView();
        // Any count below 1, such as 0, shows the empty state and replays the animation. A count
        // of 1 or more restores the list and hides the empty views.
        if (listSize < 1) {
            view.findViewById(R.id.favorite_recycler_view).setVisibility(View.GONE);
            view.findViewById(R.id.favorite_empty_lottie).setVisibility(View.VISIBLE);
            ((LottieAnimationView) view.findViewById(R.id.favorite_empty_lottie)).playAnimation();
            view.findViewById(R.id.favorite_empty_text).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.favorite_recycler_view).setVisibility(View.VISIBLE);
            view.findViewById(R.id.favorite_empty_lottie).setVisibility(View.GONE);
            view.findViewById(R.id.favorite_empty_text).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFavoriteClick(SaveFavoritePreference preference) {
        String state = preference.state;
        String year = preference.year;
        String city = preference.city;
        String zip = preference.zip;
        Intent intent = new Intent(requireActivity(), ResultActivity.class);
        // Only non-blank fields become extras (absent fields are stored as " "), so the result
        // screen finds no extra at all for a missing field.
        if (!StringsKt.isBlank(year)) {
            intent.putExtra("extra_year", year);
        }
        if (!StringsKt.isBlank(state)) {
            intent.putExtra("extra_state", state);
        }
        if (!StringsKt.isBlank(city)) {
            intent.putExtra("extra_city", city);
        }
        if (!StringsKt.isBlank(zip)) {
            intent.putExtra("extra_zip", zip);
        }
        // For example, a favorite with state and city set, and with year and zip stored blank,
        // starts ResultActivity with only extra_state and extra_city.
        startActivity(intent);
    }
}
