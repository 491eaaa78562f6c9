package app.maps;

import com.belnobex.gsaperdiem.ResultActivity;

import app.animation.AnimationEvent;
import app.animation.AnimationListener;
import app.animation.FavoriteAnimation;

public final class FavoriteCallback implements AnimationListener {
    public final ResultActivity activity;

    @Override
    public final void onResult(Object event) {
        // When the animation result arrives, the width scale is set to 2 and the result is then
        // loaded into favoriteAnimation.
        ResultActivity this$0 = this.activity;
        AnimationEvent it = (AnimationEvent) event;
        FavoriteAnimation favoriteAnimation = this$0.favoriteAnimation;
        favoriteAnimation.widthScaleListener.scale = 2.0f;
        favoriteAnimation.load(it);
    }

    public FavoriteCallback(ResultActivity activity) {
        this.activity = activity;
    }
}
