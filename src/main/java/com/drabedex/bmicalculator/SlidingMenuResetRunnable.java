/*
 * Runs on the UI thread when the house-ad banner reports an error. It empties main_laySlidingMenu
 * first, so the forced setupHouseAd(true) leaves only the new container and its static house
 * image. Any exception is swallowed.
 */
package com.drabedex.bmicalculator;

import android.view.ViewGroup;

final class SlidingMenuResetRunnable implements Runnable
{
    final BaseAdActivity activity;

    SlidingMenuResetRunnable(BaseAdActivity baseAdActivity)
    {
        activity = baseAdActivity;
    }

    @Override
    public final void run()
    {
        try
        {
            ((ViewGroup)this.activity.findViewById(R.id.main_laySlidingMenu)).removeAllViews();
            this.activity.setupHouseAd(true);
            return;
        }
        catch (Exception e)
        {

        }
    }
}
