package com.belnobex.gsaperdiem.navFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.travel.StateTravelFragment;
import app.travel.TravelTabListener;
import app.travel.ZipTravelFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belnobex.gsaperdiem.R;

/**
 * Three tabs (state, ZIP, date range) in a ViewPager2, each linked to its TabLayout tab by TravelTabListener.
 */
public final class TravelFragment extends Fragment {
    public static final int DEFAULT_POSITION = 0x0;
    public ViewPager2              viewPager;
    public TravelPagerAdapter      travelAdapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.travelAdapter = new TravelPagerAdapter(this);
        View viewPagerView = view.findViewById(R.id.fragment_travel_pager);
        this.viewPager = (ViewPager2) viewPagerView;
        this.viewPager.setAdapter(travelAdapter);

        TabLayout tabLayout = getView().findViewById(R.id.fragment_travel_tab);
        // attach() needs the pager to already have its adapter, so setAdapter must come first.
        new TabLayoutMediator(tabLayout, viewPager, new TravelTabListener(this)).attach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_travel, container, false);
    }
    public static final class TravelPagerAdapter extends FragmentStateAdapter {

        @Override
        public int getItemCount() {
            // Must stay in step with createFragment, which treats every position past 1 as the range
            // tab.
            return 3;
        }

        public Fragment createFragment(int position) {
            // A new fragment on every call, as FragmentStateAdapter expects. Position 0 is
            // StateTravelFragment, 1 is ZipTravelFragment, any other position is RangeFragment.
            return (position == 0) ? (Fragment)(new StateTravelFragment()) : (position == 1) ? (Fragment)(new ZipTravelFragment()) : (Fragment)(new RangeFragment());
        }

        public TravelPagerAdapter(Fragment fragment) {
            super(fragment);
        }
    }
}
