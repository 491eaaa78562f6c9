// Stand-in for an ads SDK internal (R8 name) that MainActivity starts: only the members it uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ri {
    public static ri i;

    public ri(int version) {}

    public void k(Context context, String value) {}
}
