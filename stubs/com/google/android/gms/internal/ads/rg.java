// Stand-in for an ads SDK internal (R8 name): only the members the bundled pieces use.
package com.google.android.gms.internal.ads;

import app.media.EventRouter;
import app.media.RouterConfig;

public class rg {
    public rg(EventRouter router, RouterConfig config) {}
}
