// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import android.content.Context;

public class ContextTask {
    public ContextTask(Context context, TaskExecutor executor) {}
}
