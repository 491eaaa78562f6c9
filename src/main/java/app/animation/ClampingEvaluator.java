/*
 * Interpolates between two Float values with a shared FloatEvaluator and returns the result,
 * clamping anything under 0.1 to zero so that small fractions yield exactly 0.
 */
package app.animation;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;


public class ClampingEvaluator implements TypeEvaluator {
   public FloatEvaluator floatEvaluator = new FloatEvaluator();

   public ClampingEvaluator(FloatingActionButtonImpl impl) {
   }

   @Override
   public Object evaluate(float fraction, Object startValue, Object endValue) {
      // Both start and end values must be Float objects, or the casts throw ClassCastException;
      // for example, fraction 0.05 from 0 to 1 gives 0.05, which then becomes 0.
      float value = this.floatEvaluator.evaluate(fraction, (Number)((Float)startValue), (Number)((Float)endValue));
      // Values below 0.1 snap to zero
      if (value < 0.1F) {
         value = 0.0F;
      }

      return value;
   }
}
