// Stand-in for a Play services tasks internal: only the members DeliveryRunnable uses.
package async;

public class ContinuationRunner implements SuccessCallback {
    public TaskResult resultTask;
    public Continuation continuation;

    public interface Continuation {
        Object then(PendingTask task) throws Exception;
    }
}
