/*
 * Click handler that asks before deleting a user: it opens a ConfirmDialog titled with the delete
 * button's current text and shown under the delete-user dialog tag.
 */
package com.drabedex.bmicalculator;

import android.view.View;

import com.drabedex.bmicalculator.fragments.dialogs.ConfirmDialog;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.resources.StringResources;

final class ConfirmDeleteClickListener implements View.OnClickListener
{
    final UserActivity activity;

    ConfirmDeleteClickListener(UserActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        ConfirmDialog dialog = ConfirmDialog.newInstance(activity.deleteButton.getText().toString(), StringResources.getString(R.string.dialog_areYouSure, activity));
        // The user's row id goes into the dialog's arguments under "userId", so newInstance must
        // already have set an arguments bundle.
        dialog.getArguments().putLong("userId", activity.userRowId);
        dialog.show(activity.getSupportFragmentManager(), DialogKeys.TAG_DELETE_USER);
    }
}
