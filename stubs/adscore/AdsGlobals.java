// Stand-in for the ads SDK's globals singleton: only the members OverlayTask uses.
package adscore;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.d0_2;

public class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();
    public d0_2 bitmapStore;
    public DrawableFactory drawableFactory;

    public static class DrawableFactory {
        public Drawable createDrawable(Activity activity, Bitmap bitmap, boolean blur, float radius) { return null; }
    }
}
