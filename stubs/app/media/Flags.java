// Stand-in for the ads SDK's flag registry: only the members MainActivity and ProviderFactory use.
package app.media;

import android.content.Context;

public class Flags {
    public static final Flag<Boolean> initFlag = new Flag<>(false);
    public static final Flag<Long> timeout = new Flag<>(2000L);

    public static void init(Context context) {}
}
