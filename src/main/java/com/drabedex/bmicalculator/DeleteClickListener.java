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
        // This only asks for confirmation; deletion happens after the user confirms.
        UserActivity.showDeleteConfirmation(activity);
    }
}
