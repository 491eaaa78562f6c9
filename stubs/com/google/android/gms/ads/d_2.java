// Stand-in for the ads SDK's base ad view (R8 name): a plain FrameLayout whose load call does nothing (no network, no ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import request.LoadRequest;

public class d_2 extends FrameLayout {
    public d_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(LoadRequest request) {}
}
