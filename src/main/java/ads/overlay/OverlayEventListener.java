/*
 * Listener with one callback, onDismissed, for when an overlay is dismissed.
 */
package ads.overlay;

public interface OverlayEventListener {
    void onDismissed();
}
