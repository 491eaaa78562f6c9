// Stand-in for an ads SDK internal (R8 name): only the members the bundled pieces use.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class x9 {
    public WebView g;
}
