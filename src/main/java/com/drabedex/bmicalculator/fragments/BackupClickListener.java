package com.drabedex.bmicalculator.fragments;

import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.dialogs.ConfirmDialog;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.resources.StringResources;

/**
 * Asks for confirmation before a backup. The dialog title reuses the button text, and
 * DialogKeys.TAG_BACKUP_HISTORY tells which action is being confirmed.
 */
final class BackupClickListener implements View.OnClickListener
{
	final UsersFragment fragment;

	BackupClickListener(UsersFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		ConfirmDialog confirmDialog = ConfirmDialog.newInstance(fragment.backupButton.getText().toString(), StringResources.getString(R.string.dialog_areYouSure, fragment.getActivity()));
		confirmDialog.show(fragment.getFragmentManager(), DialogKeys.TAG_BACKUP_HISTORY);
	}
}
