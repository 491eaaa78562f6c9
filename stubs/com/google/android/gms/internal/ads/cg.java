// Stand-in for an ads SDK internal (R8 name): only the members the bundled pieces use.
package com.google.android.gms.internal.ads;

import java.util.Set;

import app.media.ListenerEntry;

public class cg<T> {
    public cg(Set<ListenerEntry<T>> listeners) {}

    protected void M0(Object call) {}
}
