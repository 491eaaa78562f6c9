/*
 * Rebuilds an AdOverlayInfoParcel from a Parcel laid out as a header followed by tagged fields.
 * createFromParcel reads the end offset from the header and then loops over field headers. Each
 * header is dispatched by id to a typed ParcelReader call, and the value is kept in a local. Once
 * the loop ends, all the locals go to the AdOverlayInfoParcel constructor in field-id order. A
 * field missing from the parcel keeps its null, false or zero default. newArray supplies the typed
 * array that Parcelable needs for arrays of this type.
 */
package ads.overlay;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import adscore.AdSizeInfo;
import parcel.ParcelReader;

import app.media.ClientInfoParcel;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position where this object's fields stop, and the loop below reads until the
        // data position reaches it.
        int end = ParcelReader.readHeader(parcel);
        // Each local holds one field and is named after its id. Its starting value is what the
        // constructor gets if that id never appears.
        OverlayConfig overlayConfig = null;
        IBinder binder3 = null;
        IBinder binder4 = null;
        IBinder binder5 = null;
        IBinder binder6 = null;
        String string7 = null;
        String string9 = null;
        IBinder binder10 = null;
        String string13 = null;
        ClientInfoParcel clientInfo = null;
        String string16 = null;
        AdSizeInfo adSizeInfo = null;
        IBinder binder18 = null;
        String string19 = null;
        IBinder binder20 = null;
        IBinder binder21 = null;
        IBinder binder22 = null;
        IBinder binder23 = null;
        String string24 = null;
        String string25 = null;
        IBinder binder26 = null;
        IBinder binder27 = null;
        boolean flag8 = false;
        int number11 = 0;
        int number12 = 0;
        // If an id occurs twice, the later value overwrites the earlier one, because each case
        // simply reassigns its local.
        while (parcel.dataPosition() < end) {
            // The whole header, not just its id, is passed on to every reader call below.
            int header = parcel.readInt();
            // the low 16 bits of a field header hold the field id
            switch ((char) header) {
                // A header of 0x00040011 casts to the char 0x0011, which is 17, so it lands in the
                // adSizeInfo case.
                case 2:
                    overlayConfig = ParcelReader.readParcelable(parcel, header, OverlayConfig.CREATOR);
                    break;
                case 3:
                    binder3 = ParcelReader.readBinder(parcel, header);
                    break;
                case 4:
                    binder4 = ParcelReader.readBinder(parcel, header);
                    break;
                case 5:
                    binder5 = ParcelReader.readBinder(parcel, header);
                    break;
                case 6:
                    binder6 = ParcelReader.readBinder(parcel, header);
                    break;
                case 7:
                    string7 = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    flag8 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    string9 = ParcelReader.readString(parcel, header);
                    break;
                case 10:
                    binder10 = ParcelReader.readBinder(parcel, header);
                    break;
                case 11:
                    number11 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    number12 = ParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    string13 = ParcelReader.readString(parcel, header);
                    break;
                case 14:
                    clientInfo = ParcelReader.readParcelable(parcel, header, ClientInfoParcel.CREATOR);
                    break;
                case 16:
                    string16 = ParcelReader.readString(parcel, header);
                    break;
                case 17:
                    adSizeInfo = ParcelReader.readParcelable(parcel, header, AdSizeInfo.CREATOR);
                    break;
                case 18:
                    binder18 = ParcelReader.readBinder(parcel, header);
                    break;
                case 19:
                    string19 = ParcelReader.readString(parcel, header);
                    break;
                case 20:
                    binder20 = ParcelReader.readBinder(parcel, header);
                    break;
                case 21:
                    binder21 = ParcelReader.readBinder(parcel, header);
                    break;
                case 22:
                    binder22 = ParcelReader.readBinder(parcel, header);
                    break;
                case 23:
                    binder23 = ParcelReader.readBinder(parcel, header);
                    break;
                case 24:
                    string24 = ParcelReader.readString(parcel, header);
                    break;
                case 25:
                    string25 = ParcelReader.readString(parcel, header);
                    break;
                case 26:
                    binder26 = ParcelReader.readBinder(parcel, header);
                    break;
                case 27:
                    binder27 = ParcelReader.readBinder(parcel, header);
                    break;
                // Ids with no case, such as 1, 15 or any id above 27, go to ParcelReader.skip and
                // their values are dropped, so reading goes on with the next field header.
                default:
                    ParcelReader.skip(parcel, header);
                    break;
            }
        }
        // After the loop, the same end offset is passed to ensureAtEnd to check the position
        // against where the header said the fields stop.
        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field-id order. That is why flag8 sits between string7 and string9,
        // and why ids 1 and 15 have no argument.
        return new AdOverlayInfoParcel(overlayConfig, binder3, binder4, binder5, binder6, string7, flag8, string9, binder10, number11, number12, string13, clientInfo, string16, adSizeInfo, binder18, string19, binder20, binder21, binder22, binder23, string24, string25, binder26, binder27);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an AdOverlayInfoParcel array of the requested length, as Parcelable.Creator
        // requires.
        return new AdOverlayInfoParcel[size];
    }
}
