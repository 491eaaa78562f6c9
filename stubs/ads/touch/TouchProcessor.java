// Stand-in for the ads SDK's touch handler: only the members TouchGuardLayout uses.
package ads.touch;

import android.content.Context;
import android.view.MotionEvent;

public class TouchProcessor {
    public String sourceId, targetId, extraData;

    public TouchProcessor(Context context) {}

    public void processTouchEvent(MotionEvent event) {}
}
