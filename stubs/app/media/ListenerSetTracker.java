// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import java.util.Set;

import com.google.android.gms.internal.ads.gk;

public class ListenerSetTracker {
    public ListenerSetTracker(Set listeners, gk state) {}
}
