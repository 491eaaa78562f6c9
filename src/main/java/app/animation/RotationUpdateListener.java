package app.animation;

import android.view.ViewTreeObserver;


public class RotationUpdateListener implements ViewTreeObserver.OnPreDrawListener {
   public final FloatingActionButtonImpl fab;

   public RotationUpdateListener(FloatingActionButtonImpl fab) {
      this.fab = fab;
   }

   // Refreshes the button when its view rotation changed since the last draw.
   @Override
   public boolean onPreDraw() {
      FloatingActionButtonImpl impl = this.fab;
      float rotation = impl.y.getRotation();
      // Exact float comparison, so the refresh runs only when the rotation actually changes.
      if (impl.r != rotation) {
         impl.r = rotation;
         impl.u();
      }

      // Returning true lets the current draw pass go ahead.
      return true;
   }
}
