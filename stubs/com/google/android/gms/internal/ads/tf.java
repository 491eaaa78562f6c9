// Stand-in for an ads SDK internal (R8 name): only the constructors MainActivity and ProviderFactory call.
package com.google.android.gms.internal.ads;

public class tf {
    public tf(a7_2 manager) {}

    public tf(j9 signals) {}
}
