package com.drabedex.bmicalculator.input;

/**
 * A checked exception that carries only a message. The parsers in this package throw their own
 * specific types instead.
 */
public final class InputException extends Exception
{
	public InputException(String message)
	{
		super(message);
	}
}
