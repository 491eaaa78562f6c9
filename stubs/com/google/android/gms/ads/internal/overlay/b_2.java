// Stand-in for the ads SDK's ad overlay base (R8 name): only the members the bundled pieces use.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Bundle;

public class b_2 {
    public Activity g;
    public AdOverlayInfoParcel h;
    public int z;

    public b_2(Activity activity) {
        this.g = activity;
    }

    public void j0(Bundle bundle) {}
}
