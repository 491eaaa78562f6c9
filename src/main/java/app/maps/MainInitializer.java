package app.maps;

import app.events.Event;
import app.events.Observer;

public final class MainInitializer implements Observer {

    /**
     * Single shared instance; onInitialized ignores every event it receives.
     */
    public static final MainInitializer INSTANCE = new MainInitializer();

    @Override
    public final void onInitialized(Event event) {
        // nothing to do once the event arrives
    }

}
