// Stand-in for the AdMob SDK (an ad service, not rebuilt here): it loads no ad.
// Each request answers, on the main thread, that no ad was received.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout
{
	private AdListener listener;

	/**
	 * Size and ad unit id are dropped here; the SDK's view uses them for its requests.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId)
	{
		super(activity);
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
					listener.a(AdRequest.ErrorCode.NO_FILL);
			}
		});
	}

	/** Destroys the view. */
	public void a()
	{
	}
}
