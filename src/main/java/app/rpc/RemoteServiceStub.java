/*
 * Binder stub that takes in sign-in service callbacks. onTransact checks the interface token and
 * then reads the parcels each transaction code carries. Only code 8 acts on its data: it posts the
 * SignInResponse to the handler of the SignInCallbackHandler that this stub must be. Codes 3, 4,
 * 6, 7 and 9 read their data and drop it. Each handled code writes a no-exception reply and
 * returns true, and every other code returns false.
 */
package app.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;

import signin.AuthResult;
import signin.ConsentResult;
import signin.ServiceCallbacks;
import signin.SignInResponse;

import signinclient.SignInCallbackHandler;
import signinclient.SignInResponseTask;

public class RemoteServiceStub extends Binder implements IInterface {
    public RemoteServiceStub(String descriptor) {
        // Registering this object under descriptor lets queryLocalInterface with the same
        // descriptor return it within the process.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the last user transaction are handled by Binder itself
        if (code > 16777215) {
            // If Binder's own handling declines such a code, control falls through to the switch.
            // The switch has no case for it, so the method returns false.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws if the caller wrote an interface token other than getInterfaceDescriptor, so
            // the check happens before any data is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The stub is expected to be a ServiceCallbacks, and this cast runs before the code is
        // examined.
        ServiceCallbacks serviceCallbacks = (ServiceCallbacks) this;
        switch (code) {
            case 3:
                ParcelHelper.readTyped(data, ConnectionResult.CREATOR);
                ParcelHelper.readTyped(data, AuthResult.CREATOR);
                break;
            case 4:
            case 6:
                ParcelHelper.readTyped(data, Status.CREATOR);
                break;
            case 7:
                ParcelHelper.readTyped(data, Status.CREATOR);
                ParcelHelper.readTyped(data, GoogleSignInAccount.CREATOR);
                break;
            case 8: {
                SignInResponse response = ParcelHelper.readTyped(data, SignInResponse.CREATOR);
                SignInCallbackHandler callbackHandler = (SignInCallbackHandler) serviceCallbacks;
                // The response is posted rather than handled here, so SignInResponseTask runs on
                // the handler's thread, not on the binder thread.
                callbackHandler.handler.post(new SignInResponseTask(callbackHandler, response));
                break;
            }
            case 9:
                ParcelHelper.readTyped(data, ConsentResult.CREATOR);
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
