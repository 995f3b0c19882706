// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it loads no ad.
package com.google.ads;

public final class AdSize
{
	/** The 320x50 banner. */
	public static final AdSize b = new AdSize();
}
