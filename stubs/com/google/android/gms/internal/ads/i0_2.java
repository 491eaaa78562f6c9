// Stand-in for an ads SDK internal (R8 name): only the members the bundled pieces use.
package com.google.android.gms.internal.ads;

import app.media.DeliveryException;

public class i0_2 {
    public static void I(n0_2 message) throws DeliveryException {}
}
