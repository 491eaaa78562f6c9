// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public interface StateCallback {
    void onState(int state);
}
