package app.maps;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MainInitializer implements OnInitializationCompleteListener {

    /**
     * Single shared instance; onInitializationComplete ignores every status it receives.
     */
    public static final MainInitializer INSTANCE = new MainInitializer();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // nothing to do once the status arrives
    }

}
