// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import com.google.android.gms.internal.ads.me;

public class PlayerAdapter {
    public me listener;
}
