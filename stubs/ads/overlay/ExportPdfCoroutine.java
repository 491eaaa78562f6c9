// Stand-in for the ads SDK's close-button settings (not app.maps.ExportPdfCoroutine): only the members CloseButtonLayout reads.
package ads.overlay;

public class ExportPdfCoroutine {
    public int leftPadding, rightPadding, bottomPadding, size;
}
