/*
 * Runs on the UI thread when a house ad has been shown. It removes the MoPub view and the static
 * house image, calls show on the house-ad banner, and then removes the AdMob view. All steps share
 * one try, so an exception at any step skips the steps after it.
 */
package com.drabedex.bmicalculator;

final class HideAllAdsRunnable implements Runnable
{
    final BaseAdActivity activity;

    HideAllAdsRunnable(BaseAdActivity baseAdActivity)
    {
        activity = baseAdActivity;
    }

    @Override
    public final void run()
    {
        try
        {
            if (activity.mopubView != null) {
                activity.adContainer.removeView(activity.mopubView);

            }
            if (activity.houseAdImage != null) activity.adContainer.removeView(activity.houseAdImage);
            activity.houseAds.show();
            if (activity.admobView != null) activity.adContainer.removeView(activity.admobView);
        }
        catch (Exception e)
        {

        }
    }
}
