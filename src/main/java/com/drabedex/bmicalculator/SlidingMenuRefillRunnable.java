/*
 * Runs on the UI thread when the house-ad list has no ads. It empties main_laySlidingMenu and
 * calls setupHouseAd(true), which adds a fresh container with a newly chosen static house image.
 * Any exception is swallowed.
 */
package com.drabedex.bmicalculator;

import android.view.ViewGroup;

final class SlidingMenuRefillRunnable implements Runnable
{
    final BaseAdActivity activity;

    SlidingMenuRefillRunnable(BaseAdActivity baseAdActivity)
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
