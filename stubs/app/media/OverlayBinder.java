// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public class OverlayBinder {
    public State state;

    public static class State {
        public ViewListener listener;
    }
}
