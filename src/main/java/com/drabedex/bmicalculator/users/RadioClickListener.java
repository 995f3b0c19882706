/*
 * Makes a row's user the selected one when its radio button is tapped, by saving that user's id in
 * the adapter's preferences.
 */
package com.drabedex.bmicalculator.users;

import android.view.View;

import com.drabedex.bmicalculator.input.UserIdStore;

final class RadioClickListener implements android.view.View.OnClickListener
{
	final UserListAdapter adapter;
	private final User user;

	RadioClickListener(UserListAdapter adapter, User user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View view) {
		UserIdStore.saveUserId(user.userId, adapter.preferences);
		// Redraws the rows so each radio is checked again against the newly stored id.
		adapter.notifyDataSetChanged();
	}
}
