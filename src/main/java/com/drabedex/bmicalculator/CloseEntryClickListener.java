/*
 * Holds the edit activity given at construction and acts on that same activity on every tap.
 */
package com.drabedex.bmicalculator;

import android.view.View;

import com.drabedex.bmicalculator.ui.ActivityTransitions;

/**
 * Close button of the edit screen: finish, then the shared closing transition.
 */
final class CloseEntryClickListener implements View.OnClickListener
{
    final EditHistoryActivity activity;

    CloseEntryClickListener(EditHistoryActivity editHistoryActivity)
    {
        activity = editHistoryActivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
        // Runs after finish and on the same activity, so the transition applies to the screen
        // being closed.
        ActivityTransitions.applyCloseTransition(activity);
    }
}
