// Stand-in for the ads SDK's runnable that tells a listener the start-up status.
package adsupport;

import app.events.Observer;

import com.google.android.gms.internal.ads.a7_2;

public class StatusNotifier implements Runnable {
    private final a7_2 manager;
    private final Observer observer;

    public StatusNotifier(a7_2 manager, Observer observer) {
        this.manager = manager;
        this.observer = observer;
    }

    public void run() { observer.onInitialized(manager.c()); }
}
