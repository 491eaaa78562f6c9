// Stand-in for the Play services parcel helper: reads a typed parcelable that a presence int precedes.
package app.rpc;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    public static <T> T readTyped(Parcel data, Parcelable.Creator<T> creator) { return data.readInt() == 0 ? null : creator.createFromParcel(data); }
}
