/*
 * Holds a remote IBinder and its interface descriptor; asBinder hands back the binder it was built
 * with.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
