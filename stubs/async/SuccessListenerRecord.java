// Stand-in for a Play services tasks internal: only the members DeliveryRunnable uses.
package async;

public class SuccessListenerRecord {
    public final Object lock = new Object();
    public SuccessCallback callback;
}
