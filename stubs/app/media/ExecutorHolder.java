// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public Executor executor;
}
