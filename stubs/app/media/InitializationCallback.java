// Stand-in for the ads SDK's initialization callback: only the constructor MainActivity calls.
package app.media;

import com.google.android.gms.internal.ads.a7_2;

public class InitializationCallback {
    public InitializationCallback(a7_2 manager) {}
}
