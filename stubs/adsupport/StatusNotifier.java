// Stand-in for the ads SDK's runnable that tells a listener the start-up status.
package adsupport;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.internal.ads.a7_2;

public class StatusNotifier implements Runnable {
    private final a7_2 manager;
    private final OnInitializationCompleteListener listener;

    public StatusNotifier(a7_2 manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void run() { listener.onInitializationComplete(manager.c()); }
}
