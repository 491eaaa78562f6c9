package app.maps;

import app.events.Event;
import app.events.Observer;

public final class MainInitializer implements Observer {

    /**
     * Single shared instance; onEvent ignores every event it receives.
     */
    public static final MainInitializer INSTANCE = new MainInitializer();

    @Override
    public final void onEvent(Event event) {
        // nothing to do once the event arrives
    }

}
