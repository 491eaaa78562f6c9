package app.maps;

import com.belnobex.gsaperdiem.ResultActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

public final class FavoriteCallback implements LottieListener {
    public final ResultActivity activity;

    @Override
    public final void onResult(Object event) {
        // When the animation result arrives, the speed is set to 2 and the result is then
        // loaded into favoriteAnimation.
        ResultActivity this$0 = this.activity;
        LottieComposition it = (LottieComposition) event;
        LottieDrawable favoriteAnimation = this$0.favoriteAnimation;
        favoriteAnimation.setSpeed(2.0f);
        favoriteAnimation.setComposition(it);
    }

    public FavoriteCallback(ResultActivity activity) {
        this.activity = activity;
    }
}
