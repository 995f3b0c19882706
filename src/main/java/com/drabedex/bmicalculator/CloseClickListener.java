/*
 * Click handler that finishes the given UserActivity and then applies the app's close transition
 * to it.
 */
package com.drabedex.bmicalculator;

import android.view.View;

import com.drabedex.bmicalculator.ui.ActivityTransitions;

final class CloseClickListener implements View.OnClickListener
{
    final UserActivity activity;

    CloseClickListener(UserActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v)
    {
        // The screen is finished first, and the close animation is applied to it afterwards.
        activity.finish();
        ActivityTransitions.applyCloseTransition(activity);
    }
}
