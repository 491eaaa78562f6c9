// Stand-in for the ads SDK's main-thread handler holder.
package app.media;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
