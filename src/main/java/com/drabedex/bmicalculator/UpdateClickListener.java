/*
 * Holds the edit activity and calls into it in a fixed order on each click.
 */
package com.drabedex.bmicalculator;

import android.view.View;

/**
 * Update button: results are recomputed, then the entry is saved and the screen closed.
 */
final class UpdateClickListener implements View.OnClickListener
{
    final EditHistoryActivity activity;

    UpdateClickListener(EditHistoryActivity editHistoryActivity)
    {
        activity = editHistoryActivity;
    }

    @Override
    public final void onClick(View view)
    {
            // The order matters: saving before this call would store the results from before the
            // edit.
            activity.updateResults();
            EditHistoryActivity.saveChanges(activity);
    }
}
