// Stand-in for a Play services tasks internal: only the members DeliveryRunnable uses.
package async;

public interface SuccessCallback {
}
