/*
 * Checked exception whose message carries the error text HeightInput builds when parsing fails.
 */
package com.drabedex.bmicalculator.input;

public final class HeightException extends Exception
{
	public HeightException(String message)
	{
		super(message);
	}
}
