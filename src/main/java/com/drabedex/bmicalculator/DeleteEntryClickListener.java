/*
 * Handles clicks on EditHistoryActivity's delete button by opening a confirmation dialog. The
 * dialog is titled with the button's text and asks the are-you-sure question. It carries the
 * history item's date in its arguments under EXTRA_HISTORY_DATE and is shown under the
 * TAG_DELETE_HISTORY_ENTRY tag.
 */
package com.drabedex.bmicalculator;

import android.view.View;

import com.drabedex.bmicalculator.fragments.dialogs.ConfirmDialog;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.resources.StringResources;

final class DeleteEntryClickListener implements View.OnClickListener
{
    final EditHistoryActivity activity;

    DeleteEntryClickListener(EditHistoryActivity editHistoryActivity)
    {
        activity = editHistoryActivity;
    }

    @Override
    public final void onClick(View view)
    {
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(activity.deleteButton.getText().toString(), StringResources.getString(R.string.dialog_areYouSure, activity));
        // This needs getArguments to be non-null after newInstance. The date is read at click
        // time, so it belongs to whichever item the activity holds when the button is pressed.
        confirmDialog.getArguments().putLong("EXTRA_HISTORY_DATE", activity.historyItem.date);
        confirmDialog.show(activity.getSupportFragmentManager(), DialogKeys.TAG_DELETE_HISTORY_ENTRY);
    }
}
