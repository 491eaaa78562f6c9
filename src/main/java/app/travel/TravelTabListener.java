package app.travel;

import com.belnobex.gsaperdiem.navFragments.TravelFragment;

/**
 * Holds the TravelFragment for tab callbacks and declares no methods of its own.
 */
public final class TravelTabListener implements com.google.android.material.tabs.c_2.b_2 {
    public final TravelFragment fragment;

    public TravelTabListener(TravelFragment travelFragment) {
        this.fragment = travelFragment;
    }
}
