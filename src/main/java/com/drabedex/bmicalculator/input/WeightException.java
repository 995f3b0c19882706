/*
 * Checked exception whose message carries the error text WeightInput builds when parsing fails.
 */
package com.drabedex.bmicalculator.input;

public final class WeightException extends Exception
{
	public WeightException(String message)
	{
		super(message);
	}
}
