/*
 * Callbacks an overlay receives for back, close, dismiss, orientation, pause and resume.
 */
package ads.overlay;

public interface OverlayCallbacks {
    void onBackPressed();

    void onCloseRequested();

    void onDismiss();

    void onOrientationChanged(int orientation);

    void onPause();

    void onResume();
}
