// Stand-in for the ads SDK's overlay launch parcel: only the members the bundled pieces use.
package ads.overlay;

import android.os.Parcel;
import android.os.Parcelable;

public class OverlayConfig implements Parcelable {
    public static final Parcelable.Creator<OverlayConfig> CREATOR = null;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {}
}
