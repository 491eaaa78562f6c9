// Stand-in for a Play services sign-in internal: only the members RemoteServiceStub uses.
package signinclient;

import signin.SignInResponse;

public class SignInResponseTask implements Runnable {
    public SignInResponseTask(SignInCallbackHandler handler, SignInResponse response) {}

    public void run() {}
}
