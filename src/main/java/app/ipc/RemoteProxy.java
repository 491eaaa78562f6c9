/*
 * Client side of a Binder call. It wraps a remote IBinder and a descriptor, builds request parcels
 * stamped with that descriptor, and sends them synchronously, returning the reply. A caller first
 * gets a parcel from createRequest, writes its arguments, then passes it to transact.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
   public final IBinder remote;
   public final String descriptor;

   public RemoteProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   /**
    * The interface token is what a receiving RemoteStub checks through enforceInterface.
    */
   public final Parcel createRequest() {
      Parcel request = Parcel.obtain();
      request.writeInterfaceToken(this.descriptor);
      return request;
   }

   // Sends the request and returns the reply; the request parcel is always recycled.
   public final Parcel transact(int code, Parcel request) throws RemoteException {
      Parcel reply = Parcel.obtain();
      try {
         this.remote.transact(code, request, reply, 0);
         // readException rethrows any exception the remote side wrote into the reply. The reply is
         // recycled before the rethrow; on success the caller owns it.
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         request.recycle();
      }

      return reply;
   }
}
