// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import time.TimeSource;

public class TimeoutSource<T> {
    public TimeoutSource(T source, long timeoutMillis, TimeSource clock) {}
}
