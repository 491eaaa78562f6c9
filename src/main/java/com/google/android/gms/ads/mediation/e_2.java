/*
 * Subclass of a_2 that takes ad request parameters plus server-side verification options, and
 * forwards the first ten of them, in the same order, to the a_2 constructor.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import app.media.VerificationOptions;

@ParametersAreNonnullByDefault
public class e_2 extends a_2
{
	public e_2(Context context, String adUnitId, Bundle serverParameters, Bundle networkExtras, boolean childDirected, Location userLocation, int adTypeBitmask, int maxAdContentRating, String backgroundHexColor, String adRequestUuid, VerificationOptions serverSideVerificationOptions)
	{
		// serverSideVerificationOptions is neither passed on nor stored here; under the class
		// annotation, every parameter counts as non-null by default.
		super(context, adUnitId, serverParameters, networkExtras, childDirected, userLocation, adTypeBitmask, maxAdContentRating, backgroundHexColor, adRequestUuid);
	}
}
