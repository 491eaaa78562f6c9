// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public class ReportTask {
    public Reporter sink;

    public ReportTask(TaskExecutor executor, Reporter sink) {
        this.sink = sink;
    }
}
