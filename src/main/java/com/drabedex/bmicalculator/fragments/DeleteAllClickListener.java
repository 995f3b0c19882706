package com.drabedex.bmicalculator.fragments;

import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.dialogs.ConfirmDialog;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.resources.StringResources;

/**
 * Asks for confirmation before deleting all users. The dialog title reuses the button text, and
 * DialogKeys.TAG_DELETE_ALL_DATA tells which action is being confirmed.
 */
final class DeleteAllClickListener implements View.OnClickListener
{
	final UsersFragment fragment;

	DeleteAllClickListener(UsersFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		ConfirmDialog confirmDialog = ConfirmDialog.newInstance(fragment.deleteAllButton.getText().toString(), StringResources.getString(R.string.dialog_areYouSure, fragment.getActivity()));
		confirmDialog.show(fragment.getFragmentManager(), DialogKeys.TAG_DELETE_ALL_DATA);
	}
}
