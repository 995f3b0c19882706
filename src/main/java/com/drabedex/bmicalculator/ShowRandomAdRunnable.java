/*
 * Runs on the UI thread after an AdMob failure and picks the next ad source at random. An even
 * result from nextInt(10), five of the values 0 to 9, loads the house-ad list; an odd one loads an
 * AppBrain banner. Any exception is swallowed.
 */
package com.drabedex.bmicalculator;

import java.util.Random;

final class ShowRandomAdRunnable implements Runnable
{
    final BaseAdActivity activity;

    ShowRandomAdRunnable(BaseAdActivity baseAdActivity)
    {
        activity = baseAdActivity;
    }

    @Override
    public final void run()
    {
        try
        {
            Random random = new Random(System.currentTimeMillis());
            if (random.nextInt(10) % 2 == 0) {
                activity.loadHouseAds();
            }
            else {
                BaseAdActivity.loadAppBrain(activity);
            }
        }
        catch (Exception e)
        {

        }
    }
}
