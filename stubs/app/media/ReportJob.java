// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public class ReportJob {
    public Reporter sink;

    public ReportJob(TaskExecutor executor, Reporter sink) {
        this.sink = sink;
    }
}
