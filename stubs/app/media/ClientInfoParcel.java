// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

public class ClientInfoParcel implements Parcelable {
    public static final Parcelable.Creator<ClientInfoParcel> CREATOR = null;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel dest, int flags) {}
}
