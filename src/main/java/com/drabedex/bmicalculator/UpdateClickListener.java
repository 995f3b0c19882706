package com.drabedex.bmicalculator;

import android.view.View;

/**
 * Reset button: results are recomputed before the activity's second reset step runs.
 */
final class ResetClickListener implements View.OnClickListener
{
    final EditHistoryActivity activity;

    ResetClickListener(EditHistoryActivity editHistoryActivity)
    {
        activity = editHistoryActivity;
    }

    @Override
    public final void onClick(View view)
    {
            activity.updateResults();
            EditHistoryActivity.saveChanges(activity);
    }
}
