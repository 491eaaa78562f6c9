// Stand-in for a Play services sign-in internal: only the members RemoteServiceStub uses.
package signin;

import android.os.Parcelable;

public class AuthResult {
    public static final Parcelable.Creator<AuthResult> CREATOR = null;
}
