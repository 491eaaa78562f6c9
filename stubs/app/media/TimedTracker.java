// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import time.TimeSource;

public class TimedTracker {
    public TimedTracker(TrackerConfig config, TimeSource clock) {}
}
