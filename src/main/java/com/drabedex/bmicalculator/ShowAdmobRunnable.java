/*
 * Runs on the UI thread after a MoPub failure and loads the AdMob banner through
 * BaseAdActivity.loadAdmob, swallowing any exception.
 */
package com.drabedex.bmicalculator;

final class ShowAdmobRunnable implements Runnable
{
    final BaseAdActivity activity;

    ShowAdmobRunnable(BaseAdActivity baseAdActivity)
    {
        activity = baseAdActivity;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseAdActivity.loadAdmob(activity);
            return;
        }
        catch (Exception e)
        {

        }
    }
}
