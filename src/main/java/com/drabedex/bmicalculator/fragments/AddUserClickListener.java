/*
 * Click handler that starts UserActivity with the add-mode extra set, launched from the activity
 * that hosts the given UsersFragment.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.Intent;
import android.view.View;

import com.drabedex.bmicalculator.UserActivity;
import com.drabedex.bmicalculator.ui.ActivityTransitions;

final class AddUserClickListener implements View.OnClickListener
{
	final UsersFragment fragment;

	AddUserClickListener(UsersFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(fragment.getActivity(), UserActivity.class);
		intent.putExtra("EXTRA_IS_IN_ADD_MODE", true);
		fragment.getActivity().startActivity(intent);
		// The open transition is applied to the hosting activity right after the launch.
		ActivityTransitions.applyOpenTransition(fragment.getActivity());
	}
}
