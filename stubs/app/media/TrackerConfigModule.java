// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public class TrackerConfigModule {
    public TrackerConfig provide() { return null; }
}
