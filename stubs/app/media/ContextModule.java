// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import android.content.Context;

public class ContextModule {
    public Context provide() { return null; }
}
