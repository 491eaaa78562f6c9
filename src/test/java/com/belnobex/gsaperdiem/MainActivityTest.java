/*
 * Checks that MainActivity starts on the favorites tab with a banner ad view in its layout. It
 * also checks that the bottom bar swaps the nav host's shown fragment to travel and then to info.
 */
package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.belnobex.gsaperdiem.navFragments.FavoriteFragment;
import com.belnobex.gsaperdiem.navFragments.InfoFragment;
import com.belnobex.gsaperdiem.navFragments.TravelFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Idles the main looper so navigation finishes, then reads the primary navigation fragment
     * from the nav host's child manager, which is the destination on screen.
     */
    static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startsOnFavoritesAndTheBottomBarSwitchesTabs() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(activity.findViewById(R.id.banner_ad_view));
        // Favorites is the first destination shown.
        assertEquals(FavoriteFragment.class, shown(activity).getClass());
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        bar.setSelectedItemId(R.id.navigation_travel);
        assertEquals(TravelFragment.class, shown(activity).getClass());
        bar.setSelectedItemId(R.id.navigation_info);
        assertEquals(InfoFragment.class, shown(activity).getClass());
    }
}
