/*
 * Links a shading view to a bottom sheet. While the sheet slides, the view is shown and its alpha
 * follows the slide offset. Once the sheet reaches the hidden state, the view is removed from
 * layout. The activity supplies the view by id.
 */
package app.maps;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;

public final class BottomSheetShadeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ResultActivity activity;

    @Override
    public final void onSlide(View view, float slideOffset) {
        this.activity.findViewById(R.id.shaded_background).setAlpha(slideOffset);
        this.activity.findViewById(R.id.shaded_background).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            this.activity.findViewById(R.id.shaded_background).setVisibility(View.GONE);
        }
    }

    public BottomSheetShadeCallback(ResultActivity activity) {
        this.activity = activity;
    }
}
