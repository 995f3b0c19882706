/*
 * String constants for the "type" values an ad can carry in the ad list.
 */
package com.drabedex.ads;

/**
 * The values of an ad's "type" in the ad list: what its link opens.
 */
public final class AdType
{
	public static final String MARKET = "market";
	public static final String HTTP   = "http";
	public static final String HTTPS  = "https";
}
