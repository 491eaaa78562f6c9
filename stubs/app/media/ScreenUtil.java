// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ScreenUtil {
    public static int dpToPx(DisplayMetrics metrics, int dp) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics); }
}
