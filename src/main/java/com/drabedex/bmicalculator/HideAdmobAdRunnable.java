/*
 * Runs on the UI thread after a MoPub banner loads. It clears the container background, hides the
 * house-ad banner, and removes the static house image and the AdMob view, so only the MoPub view
 * is left. Any exception is swallowed.
 */
package com.drabedex.bmicalculator;

final class HideAdmobAdRunnable implements Runnable
{
    final BaseAdActivity activity;

    HideAdmobAdRunnable(BaseAdActivity baseAdActivity)
    {
        activity = baseAdActivity;
    }

    @Override
    public final void run()
    {
        try
        {
            activity.adContainer.setBackgroundDrawable(null);
            if (activity.houseAds != null) {
                activity.houseAds.hide();
            }
            if (activity.houseAdImage != null) activity.adContainer.removeView(activity.houseAdImage);
            if (activity.admobView != null) activity.adContainer.removeView(activity.admobView);
        }
        catch (Exception e)
        {

        }
    }
}
