// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import android.content.Context;

public class ContextHolder {
    public Context provide() { return null; }
}
