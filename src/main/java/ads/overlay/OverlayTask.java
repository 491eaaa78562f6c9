/*
 * Background task with two jobs, chosen by the constructor that built it. A task built from an
 * overlay (type 0) looks up a stored bitmap by the overlay's background key. If the bitmap is
 * found, it becomes a drawable with the configured style and level, and that drawable is posted
 * for use; if not, the task simply returns. A task built from a Context (type 1) asks whether the
 * advertising id is fake for debug logging. It then writes the answer into static fields of ie
 * while holding a lock.
 */
package ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.d0_2;

import adid.AdIdHelper;
import adscore.AdSizeInfo;
import adscore.AdsGlobals;
import adutil.AdLogger;
import adutil.BackgroundTask;

import com.google.android.gms.internal.ads.ie;

import java.io.IOException;
import java.util.Map;

import playservices.AdIdException;
import playservices.ServicesException;

public final class OverlayTask extends BackgroundTask {
    // 0: load the overlay background drawable, 1: refresh the ad debug logging flag
    public final int taskType;
    public final Object target;

    public OverlayTask(com.google.android.gms.ads.internal.overlay.b_2 overlay) {
        this.taskType = 0;
        this.target = overlay;
    }

    @Override
    public final void run() throws ServicesException {
        switch (this.taskType) {
            case 0:
                AdsGlobals adsGlobals = AdsGlobals.instance;
                d0_2 bitmapStore = adsGlobals.bitmapStore;
                com.google.android.gms.ads.internal.overlay.b_2 overlay = (com.google.android.gms.ads.internal.overlay.b_2) this.target;
                // The bitmap store's a field is read as a plain Map keyed by the overlay's
                // backgroundBitmapKey.
                Bitmap bitmap = (Bitmap) ((Map) bitmapStore.a).get(overlay.h.u.backgroundBitmapKey);
                if (bitmap != null) {
                    Activity activity = overlay.g;
                    com.google.android.gms.ads.internal.overlay.b_2 currentOverlay = (com.google.android.gms.ads.internal.overlay.b_2) this.target;
                    AdSizeInfo adSizeInfo = currentOverlay.h.u;
                    // The drawable is built here in run and then handed to ApplyDrawableRunnable
                    // through o_2.i.post.
                    com.google.android.gms.ads.internal.util.o_2.i.post(new ApplyDrawableRunnable(this, adsGlobals.drawableFactory.createDrawable(activity, bitmap, adSizeInfo.backgroundStyle, adSizeInfo.backgroundLevel)));
                    return;
                }
                return;
            default:
                // If the lookup throws one of the caught exceptions, a warning is logged and false
                // is written instead, so ie.c is still set to true.
                boolean adIdFake = false;
                try {
                    adIdFake = AdIdHelper.isAdIdFakeForDebugLogging((Context) this.target);
                } catch (IOException | IllegalStateException | AdIdException e) {
                    AdLogger.warn("Fail to get isAdIdFakeForDebugLogging", e);
                }
                // Both ie fields are written while holding the lock on ie.b, so code that reads
                // them under the same lock sees them together.
                synchronized (ie.b) {
                    ie.c = true;
                    ie.d = adIdFake;
                }
                AdLogger.info("Update ad debug logging enablement as " + adIdFake);
                return;
        }
    }

    public OverlayTask(Context context) {
        this.taskType = 1;
        this.target = context;
    }
}
