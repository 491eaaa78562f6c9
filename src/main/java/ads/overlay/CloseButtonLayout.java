/*
 * Builds a frame that holds a transparent image button, sized and padded in dp from
 * CloseButtonSettings. Both the frame and the button send their clicks to onClick, which passes
 * them to the CloseClickHandler when one was given.
 */
package ads.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.media.AdClientRegistry;
import app.media.ScreenUtil;

public final class CloseButtonLayout extends FrameLayout implements View.OnClickListener {
    public final ImageButton closeButton;
    public final CloseClickHandler clickHandler;

    public CloseButtonLayout(Context context, CloseButtonSettings settings, CloseClickHandler clickHandler) {
        super(context);
        this.clickHandler = clickHandler;
        // The layout listens as well as the button, so a tap anywhere in the frame counts as a
        // close click too.
        setOnClickListener(this);
        ImageButton imageButton = new ImageButton(context);
        this.closeButton = imageButton;
        imageButton.setImageResource(android.R.drawable.btn_dialog);
        this.closeButton.setBackgroundColor(Color.TRANSPARENT);
        this.closeButton.setOnClickListener(this);
        ScreenUtil screenUtil = AdClientRegistry.instance.screenUtil;
        int paddingLeft = ScreenUtil.dpToPx(context.getResources().getDisplayMetrics(), settings.leftPadding);
        // Top padding is always zero; only the left, right and bottom padding come from settings.
        int paddingTop = ScreenUtil.dpToPx(context.getResources().getDisplayMetrics(), 0);
        int paddingRight = ScreenUtil.dpToPx(context.getResources().getDisplayMetrics(), settings.rightPadding);
        int paddingBottom = ScreenUtil.dpToPx(context.getResources().getDisplayMetrics(), settings.bottomPadding);
        this.closeButton.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.closeButton.setContentDescription("Interstitial close button");
        // The button's box adds its padding to the icon size. With size 32 and left, right and
        // bottom padding of 4, it is 40 dp wide and 36 dp tall, centred in the frame.
        addView(this.closeButton, new FrameLayout.LayoutParams(ScreenUtil.dpToPx(context.getResources().getDisplayMetrics(), settings.size + settings.leftPadding + settings.rightPadding), ScreenUtil.dpToPx(context.getResources().getDisplayMetrics(), settings.size + settings.bottomPadding), Gravity.CENTER));
    }

    @Override
    public final void onClick(View view) {
        CloseClickHandler handler = this.clickHandler;
        // With a null handler, clicks do nothing.
        if (handler != null) {
            handler.onCloseClicked();
        }
    }
}
