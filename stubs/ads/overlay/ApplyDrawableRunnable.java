// Stand-in for the ads SDK's runnable that applies an overlay background: only the members OverlayTask uses.
package ads.overlay;

import android.graphics.drawable.Drawable;

public class ApplyDrawableRunnable implements Runnable {
    public ApplyDrawableRunnable(OverlayTask task, Drawable drawable) {}

    public void run() {}
}
