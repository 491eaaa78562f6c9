// Stand-in for a Play services sign-in internal: only the members RemoteServiceStub uses.
package signin;

public interface ServiceCallbacks {
}
