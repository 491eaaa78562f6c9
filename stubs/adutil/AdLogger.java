// Stand-in for the ads SDK's client logger used by the bundled pieces (logs to android.util.Log).
package adutil;

import android.util.Log;

public class AdLogger {
    public static void error(String msg) { Log.e("Ads", msg); }

    public static void warn(String msg, Throwable t) { Log.w("Ads", msg, t); }

    public static void info(String msg) { Log.i("Ads", msg); }
}
