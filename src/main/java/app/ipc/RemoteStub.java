/*
 * Server side of a Binder interface that pairs with RemoteProxy. Incoming calls are checked
 * against the descriptor and then go to dispatchTransaction, which subclasses override to handle
 * their codes. Binder's own system codes are tried on the base class first.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
   public RemoteStub(String descriptor) {
      // Registering the interface lets queryLocalInterface return this object for the same
      // descriptor inside the process.
      this.attachInterface((IInterface)this, descriptor);
   }

   @Override
   public final IBinder asBinder() {
      return (IBinder)this;
   }

   /**
    * Returns false by default, meaning the code was not handled.
    */
   public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return false;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above the last call transaction are handled by Binder first
      if (code > 16777215) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         // Throws SecurityException if the request's token differs from this stub's descriptor.
         data.enforceInterface(this.getInterfaceDescriptor());
      }

      return dispatchTransaction(code, data, reply, flags);
   }
}
