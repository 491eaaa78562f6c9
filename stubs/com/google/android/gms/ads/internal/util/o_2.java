// Stand-in for the ads SDK's main-thread handler holder (R8 name): only the member OverlayTask uses.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public class o_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
}
