// Stand-in for the ads SDK's deferred runnable: only the constructors DeliveryRunnable calls.
package dispatch;

import app.media.SignalDispatcher;

import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.mf;

public class DeferredRunnable implements Runnable {
    public DeferredRunnable(mf owner, Runnable callback) {}

    public DeferredRunnable(SignalDispatcher dispatcher, ke signal) {}

    public void run() {}
}
