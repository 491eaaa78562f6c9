/*
 * Wraps a relative layout that hands the touches it intercepts to a TouchProcessor, which is
 * configured with the given ids and data.
 */
package ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import ads.touch.TouchProcessor;

public final class TouchGuardLayout extends RelativeLayout {
  // When set, intercepted touches are no longer forwarded to the handler.
  public boolean touchTrackingDisabled;
  public final TouchProcessor handler;

  public TouchGuardLayout(Context context, String sourceId, String targetId, String extraData) {
    super(context);
    TouchProcessor touchProcessor = new TouchProcessor(context);
    touchProcessor.sourceId = sourceId;
    this.handler = touchProcessor;
    this.handler.targetId = targetId;
    this.handler.extraData = extraData;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (!this.touchTrackingDisabled) {
      this.handler.processTouchEvent(event);
    }
    // Returning false never claims the gesture, so the children still receive the events; the
    // handler only observes them.
    return false;
  }
}
