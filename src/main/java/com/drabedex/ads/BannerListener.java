/*
 * Implemented by whatever shows a banner, to hear each of its outcomes.
 */
package com.drabedex.ads;

/**
 * Banner callbacks: load failure, nothing to show, or an ad displayed.
 */
public interface BannerListener
{
	void onError();
	void onNoAds();
	void onAdShown();
}
