/*
 * Receives an overlay's integer state and its visibility flag.
 */
package ads.overlay;

public interface OverlayStateListener {
    void setState(int state);

    void setVisible(boolean visible);
}
