/*
 * Overlay whose j0 always logs that the overlay parcel is invalid, sets z to 4 and finishes the
 * activity held in g.
 */
package ads.overlay;

import android.app.Activity;
import android.os.Bundle;

import adutil.AdLogger;

public final class InterstitialOverlayActivity extends com.google.android.gms.ads.internal.overlay.b_2 {
    public InterstitialOverlayActivity(Activity activity) {
        super(activity);
    }

    @Override
    public final void j0(Bundle bundle) {
        AdLogger.error("AdOverlayParcel is null or does not contain valid overlay type.");
        this.z = 4;
        this.g.finish();
    }
}
