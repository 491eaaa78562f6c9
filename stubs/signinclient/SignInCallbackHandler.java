// Stand-in for a Play services sign-in internal: only the members RemoteServiceStub uses.
package signinclient;

import android.os.Handler;

public class SignInCallbackHandler {
    public Handler handler;
}
