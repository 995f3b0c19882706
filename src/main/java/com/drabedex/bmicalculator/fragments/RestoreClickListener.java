package com.drabedex.bmicalculator.fragments;

import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.dialogs.ConfirmDialog;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.resources.StringResources;

/**
 * Asks for confirmation before a restore. The dialog title reuses the button text, and
 * DialogKeys.TAG_RESTORE_HISTORY tells which action is being confirmed.
 */
final class RestoreClickListener implements View.OnClickListener
{
	final UsersFragment fragment;

	RestoreClickListener(UsersFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		ConfirmDialog confirmDialog = ConfirmDialog.newInstance(fragment.restoreButton.getText().toString(), StringResources.getString(R.string.dialog_areYouSure, fragment.getActivity()));
		confirmDialog.show(fragment.getFragmentManager(), DialogKeys.TAG_RESTORE_HISTORY);
	}
}
