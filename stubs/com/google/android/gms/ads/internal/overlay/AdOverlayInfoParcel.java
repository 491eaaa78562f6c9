// Stand-in for the ads SDK's overlay info parcel: only the members the bundled pieces use.
package com.google.android.gms.ads.internal.overlay;

import android.os.IBinder;

import ads.overlay.OverlayConfig;
import adscore.AdSizeInfo;
import app.media.ClientInfoParcel;

public class AdOverlayInfoParcel {
    public AdSizeInfo u;

    public AdOverlayInfoParcel(OverlayConfig config, IBinder b3, IBinder b4, IBinder b5, IBinder b6, String s7, boolean f8, String s9, IBinder b10, int n11, int n12, String s13, ClientInfoParcel clientInfo, String s16, AdSizeInfo adSizeInfo, IBinder b18, String s19, IBinder b20, IBinder b21, IBinder b22, IBinder b23, String s24, String s25, IBinder b26, IBinder b27) {
        this.u = adSizeInfo;
    }
}
