// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it loads no ad.
package com.google.ads;

public interface AdListener
{
	/** An ad was received. */
	void k();

	/** No ad was received. */
	void a(AdRequest.ErrorCode errorCode);

	void h();

	void i();

	void j();
}
