/*
 * A Kotlin function of no arguments whose invoke returns Boolean.FALSE on each call; INSTANCE lets
 * callers share one object.
 */
package com.belnobex.gsaperdiem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseSupplier extends Lambda implements Function0
{
	public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();
	
	public AlwaysFalseSupplier()
	{
		super(0);
	}
	
	@Override
	public Object invoke()
	{
		return Boolean.FALSE;
	}
}
