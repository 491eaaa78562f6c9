// Stand-in for the ads SDK's settings manager (R8 name) that MainActivity starts: keeps the listeners, runs no SDK.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.media.InitializationCallback;
import wrapping.ValueWrapper;

public class a7_2 {
    private static final a7_2 instance = new a7_2();
    public final Object b = new Object();
    public boolean d, e;
    public final List<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Manager c = new Manager();
    public tf g;

    public static a7_2 a() { return instance; }

    public InitializationStatus c() { return new InitializationStatus(); }

    public void d(Context context) {}

    public String b() { return ""; }

    public static class Manager {
        public void r0(InitializationCallback callback) throws RemoteException {}

        public void Q0(ia config) {}

        public void b() {}

        public void G0(String adUnitId, ValueWrapper<?> wrapper) {}
    }
}
