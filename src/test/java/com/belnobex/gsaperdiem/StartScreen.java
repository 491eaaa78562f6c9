/*
 * Launches the main screen under a fixed 411dp by 891dp xxhdpi device, renders its window into a
 * PNG under target/ and prints every visible non-empty text, so the start screen can be checked
 * without a device. The activity is driven through its full start-up, pending main-looper work is
 * run, and only then is the decor view drawn and walked.
 */
package com.belnobex.gsaperdiem;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Run by ./start (not a test): launches MainActivity, draws it into a PNG and prints its texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartScreen {
    @Test
    public void show() throws Exception {
        // setup() takes the activity through create, start and resume, so the decor view has been
        // laid out; closing the controller at the end of the try-with-resources finishes the
        // activity.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Runs work posted to the main looper during start-up so that it shows in the picture.
            shadowOf(Looper.getMainLooper()).idle();
            View root = c.get().getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size: at xxhdpi one dp is three pixels,
            // so a full-width 411dp view is 1233 px wide.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            // The path is relative to the working directory, so the target directory must already
            // exist.
            try (FileOutputStream os = new FileOutputStream("target/start-screen.png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            print(root);
            System.out.println("screen drawn into target/start-screen.png");
        }
    }

    private static void print(View v) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("text: " + ((TextView) v).getText());
        // Walks depth first, visiting each parent before its children in child index order, so
        // texts print in layout order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
