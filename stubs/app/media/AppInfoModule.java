// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import android.content.pm.ApplicationInfo;

public class AppInfoModule {
    public ApplicationInfo provide() { return null; }
}
