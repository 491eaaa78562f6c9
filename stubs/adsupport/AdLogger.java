// Stand-in for the ads SDK's logger that MainActivity calls (logs to android.util.Log).
package adsupport;

import android.util.Log;

public class AdLogger {
    public static void info(String msg) { Log.i("Ads", msg); }

    public static void error(String msg, Throwable t) { Log.e("Ads", msg, t); }
}
