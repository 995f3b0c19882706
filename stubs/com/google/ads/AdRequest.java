// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it loads no ad.
package com.google.ads;

public final class AdRequest
{
	public enum ErrorCode
	{
		NO_FILL
	}
}
