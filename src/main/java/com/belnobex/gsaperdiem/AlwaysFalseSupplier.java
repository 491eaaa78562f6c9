package com.belnobex.gsaperdiem;

import functions.ResultContract;

import lambdas.ArityFunction;

/**
 * This is a shared stateless instance. invoke always returns Boolean.FALSE.
 */
public final class AlwaysFalseSupplier extends ArityFunction implements ResultContract
{
	public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();
	
	public AlwaysFalseSupplier()
	{
		// Arity 0 means invoke takes no arguments.
		super(0);
	}
	
	@Override
	public Object invoke()
	{
		return Boolean.FALSE;
	}
}
