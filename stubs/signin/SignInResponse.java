// Stand-in for a Play services sign-in internal: only the members RemoteServiceStub uses.
package signin;

import android.os.Parcelable;

public class SignInResponse {
    public static final Parcelable.Creator<SignInResponse> CREATOR = null;
}
