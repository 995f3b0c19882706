/*
 * Runs on the UI thread when BaseAdActivity.k() fires. It clears the container background, hides
 * the house-ad banner, and removes the static house image and the MoPub view, leaving the AdMob
 * view in place. Any exception is swallowed.
 */
package com.drabedex.bmicalculator;

final class HideMopubAdRunnable implements Runnable
{
    final BaseAdActivity activity;

    HideMopubAdRunnable(BaseAdActivity baseAdActivity)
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
            if (activity.mopubView != null) activity.adContainer.removeView(activity.mopubView);
        }
        catch (Exception e)
        {

        }
    }
}
