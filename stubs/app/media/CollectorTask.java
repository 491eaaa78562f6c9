// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import com.google.android.gms.internal.ads.tf;

public class CollectorTask {
    public CollectorTask(SignalCollector collector, tf signals) {}
}
