/*
 * A checked exception that carries only a message, used for failed ad downloads and openings.
 */
package com.drabedex.ads;

public final class AdException extends Exception
{
	public AdException(String message)
	{
		super(message);
	}
}
