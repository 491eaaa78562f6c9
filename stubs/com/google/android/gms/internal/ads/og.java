// Stand-in for an ads SDK internal (R8 name): only the members the bundled pieces use.
package com.google.android.gms.internal.ads;

import app.media.TrackerConfig;

public class og {
    public og(wg source, TrackerConfig config) {}
}
