/*
 * Client-side binder proxy for the advertising identifier service. Each call builds a request
 * parcel headed by the interface token, sends it through transactAndError under a fixed
 * transaction code, then reads one result from the reply and recycles it. transactAndError
 * recycles the request parcel; the calling method recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface {
    public final IBinder remote;

    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    public final Parcel writeToParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    /**
     * The caller owns the returned reply and must recycle it. A remote exception written into the
     * reply is rethrown by readException, and on any RuntimeException the reply is recycled before
     * the rethrow.
     */
    public final Parcel transactAndError(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean setAdTrackingOptOut(boolean enable) throws RemoteException {
        Parcel parcel = writeToParcel();
        int i = ParcelHelper.marker;
        parcel.writeInt(enable ? 1 : 0);
        Parcel transact = transactAndError(2, parcel);
        // The reply int is read as a boolean, with any nonzero value meaning true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcel = writeToParcel();
        Parcel transact = transactAndError(6, parcel);
        int i = ParcelHelper.marker;
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    public final String getId() throws RemoteException {
        Parcel parcel = writeToParcel();
        Parcel transact = transactAndError(1, parcel);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }
}
