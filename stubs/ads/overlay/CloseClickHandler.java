// Stand-in for the ads SDK's close-click callback: only the member CloseButtonLayout calls.
package ads.overlay;

public interface CloseClickHandler {
    void onCloseClicked();
}
