// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public class ExecutorPool {
    public static TaskExecutor primary, secondary;
}
