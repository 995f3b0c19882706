package com.drabedex.bmicalculator;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener
{
    final UserActivity activity;

    DeleteClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.saveUser();
    }
}
