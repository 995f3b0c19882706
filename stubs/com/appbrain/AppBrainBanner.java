// Stand-in for the AppBrain SDK (an ad service, not rebuilt here): it shows no ad.
package com.appbrain;

import android.content.Context;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout
{
	public AppBrainBanner(Context context)
	{
		super(context);
	}

	/**
	 * Requests nothing here, unlike the real banner.
	 */
	public void requestAd()
	{
	}
}
