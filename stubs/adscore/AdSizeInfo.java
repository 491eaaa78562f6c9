// Stand-in for the ads SDK's interstitial parameters parcel: only the members the bundled pieces use.
package adscore;

import android.os.Parcel;
import android.os.Parcelable;

public class AdSizeInfo implements Parcelable {
    public static final Parcelable.Creator<AdSizeInfo> CREATOR = null;
    public String backgroundBitmapKey;
    public boolean backgroundStyle;
    public float backgroundLevel;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {}
}
