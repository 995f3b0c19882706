/*
 * Forwards each click to the held UserActivity's saveUser and does nothing else.
 */
package com.drabedex.bmicalculator;

import android.view.View;

final class SaveClickListener implements View.OnClickListener
{
    final UserActivity activity;

    SaveClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.saveUser();
    }
}
