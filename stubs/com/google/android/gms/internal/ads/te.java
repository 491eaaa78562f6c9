// Stand-in for an ads SDK internal (R8 name): only the members the bundled pieces use.
package com.google.android.gms.internal.ads;

import app.media.LoadReporter;

public class te {
    public LoadReporter s;
    public Options n;

    public static class Options {
        public boolean k;
    }
}
