// Stand-in for the MoPub SDK (an ad service, not rebuilt here): it loads no ad.
package com.mopub.mobileads;

public enum MoPubErrorCode
{
	NO_FILL
}
