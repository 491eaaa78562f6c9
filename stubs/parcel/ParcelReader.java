// Stand-in facade for the SafeParcel reader: hands each call on to the real SafeParcelReader (readHeader is its validateObjectHeader).
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelReader {
    public static int readHeader(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }

    public static <T extends Parcelable> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) { return SafeParcelReader.createParcelable(p, header, creator); }

    public static IBinder readBinder(Parcel p, int header) { return SafeParcelReader.readIBinder(p, header); }

    public static String readString(Parcel p, int header) { return SafeParcelReader.createString(p, header); }

    public static boolean readBoolean(Parcel p, int header) { return SafeParcelReader.readBoolean(p, header); }

    public static int readInt(Parcel p, int header) { return SafeParcelReader.readInt(p, header); }

    public static void skip(Parcel p, int header) { SafeParcelReader.skipUnknownField(p, header); }

    public static void ensureAtEnd(Parcel p, int end) { SafeParcelReader.ensureAtEnd(p, end); }
}
