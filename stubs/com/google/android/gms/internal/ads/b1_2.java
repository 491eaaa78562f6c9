// Stand-in for an ads SDK internal (R8 name): only the members the bundled pieces use.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class b1_2 {
    public static void c(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
}
