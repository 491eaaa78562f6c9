/*
 * Checks a binder proxy against in-process stubs. A request from createRequest goes through
 * transact to the stub's dispatchTransaction, and the reply comes back readable past its exception
 * header. One test runs AdvertisingIdProxy against a stub that echoes its int argument, and
 * another shows that a mismatched interface descriptor raises SecurityException.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.identifier.AdvertisingIdProxy;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {
    private static final String DESCRIPTOR = "app.ipc.Echo";

    /** Replies with the request's string followed by the transaction code. */
    private static final class EchoStub extends RemoteStub {
        EchoStub() {
            super(DESCRIPTOR);
        }

        @Override
        public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            // The reply leads with the no-exception header, as in the usual binder reply layout,
            // and the payload follows it.
            reply.writeNoException();
            // A request of "hi" with code 7 gets the reply "hi7".
            reply.writeString(data.readString() + code);
            return true;
        }
    }

    @Test
    public void callReachesStubAndReadsReply() throws Exception {
        RemoteProxy proxy = new RemoteProxy(new EchoStub(), DESCRIPTOR);
        Parcel request = proxy.createRequest();
        request.writeString("hi");
        Parcel reply = proxy.transact(7, request);
        assertEquals("hi7", reply.readString());
        reply.recycle();
    }

    @Test
    public void adTrackingOptOutSendsTheCallersChoice() throws Exception {
        RemoteStub service = new RemoteStub("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // Echoing the int makes the returned flag mirror the one that was sent: false
                // comes back false, and true comes back true.
                reply.writeInt(data.readInt());
                return true;
            }
        };
        assertFalse(new AdvertisingIdProxy(service).setAdTrackingOptOut(false));
        assertTrue(new AdvertisingIdProxy(service).setAdTrackingOptOut(true));
    }

    @Test(expected = SecurityException.class)
    public void wrongInterfaceTokenIsRefused() throws Exception {
        // This descriptor differs from the stub's app.ipc.Echo, so the call is refused.
        RemoteProxy proxy = new RemoteProxy(new EchoStub(), "app.ipc.Other");
        proxy.transact(1, proxy.createRequest());
    }
}
