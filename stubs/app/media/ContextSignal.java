// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import android.content.Context;

public class ContextSignal {
    public ContextSignal(Context context, TaskExecutor executor) {}

    public ContextSignal(TaskExecutor executor, Context context) {}
}
