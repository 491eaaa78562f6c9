// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import com.google.android.gms.internal.ads.ph;

public class SignalProducer {
    public SignalProducer(DelayedExecutor delayedExecutor, TaskExecutor executor) {}

    public SignalProducer(TaskExecutor executor, ph source) {}
}
