// Stand-in for the ads SDK's close-button settings: only the members CloseButtonLayout reads.
package ads.overlay;

public class CloseButtonSettings {
    public int leftPadding, rightPadding, bottomPadding, size;
}
