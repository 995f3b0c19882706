/*
 * Because the exception is checked, any method that declares it forces its callers to handle it or
 * declare it.
 */
package com.drabedex.bmicalculator.input;

/**
 * A checked exception that carries only a message. The parsers in this package throw their own
 * specific types instead.
 */
public final class AgeRangeException extends Exception
{
	public AgeRangeException(String message)
	{
		super(message);
	}
}
