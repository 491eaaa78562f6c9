// Stand-in for the ads SDK's mediation ad configuration base (R8 name): only the constructor e_2 calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public a_2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int childDirected, int underAgeOfConsent, String maxAdContentRating, String watermark) {}
}
