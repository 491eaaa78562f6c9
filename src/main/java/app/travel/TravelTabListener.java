/*
 * Gives each Travel tab its title from string resources, looked up by the tab's position through
 * the owning fragment.
 */
package app.travel;

import androidx.annotation.NonNull;

import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.navFragments.TravelFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names the Travel tabs: state, ZIP, then date range.
 */
public final class TravelTabListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final TravelFragment fragment;

    public TravelTabListener(TravelFragment travelFragment) {
        this.fragment = travelFragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        int[] names = {R.string.tab_state, R.string.tab_zip, R.string.tab_range};
        // Only positions 0, 1 and 2 have titles. A fourth tab would index past the array and throw
        // ArrayIndexOutOfBoundsException.
        tab.setText(fragment.getString(names[position]));
    }
}
