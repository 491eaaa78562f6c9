// Stand-in for a Play services tasks internal: only the members DeliveryRunnable uses.
package async;

public class TaskResult {
    public void setResult(Object result) {}

    public void setException(Exception e) {}

    public void cancel() {}
}
