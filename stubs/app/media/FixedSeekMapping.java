// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public class FixedSeekMapping implements SeekMapping {
    public FixedSeekMapping(long durationUs, long startPosition) {}
}
