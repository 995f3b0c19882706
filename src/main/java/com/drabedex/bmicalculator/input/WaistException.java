/*
 * Checked exception whose message carries the error text WaistInput builds when parsing fails.
 */
package com.drabedex.bmicalculator.input;

public final class WaistException extends Exception
{
	public WaistException(String message)
	{
		super(message);
	}
}
