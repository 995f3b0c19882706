/*
 * Opens the ad of the display task's request when the shown image is clicked, using the image
 * view's context, which must be an Activity.
 */
package com.drabedex.ads.image;

import android.app.Activity;
import android.view.View;

import com.drabedex.ads.AdOpener;

final class DisplayClickListener implements View.OnClickListener
{
	final BitmapDisplayTask task;

	DisplayClickListener(BitmapDisplayTask bitmapDisplayTask)
	{
		this.task = bitmapDisplayTask;
	}

	@Override
	public final void onClick(View view)
	{
		AdOpener.openAd(task.request.source, (Activity) task.request.imageView.getContext());
	}
}
