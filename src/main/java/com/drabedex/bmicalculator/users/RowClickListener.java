/*
 * Opens UserActivity in edit mode for the tapped row, reading the user id that the adapter put on
 * the row view, then plays the open transition.
 */
package com.drabedex.bmicalculator.users;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.UserActivity;
import com.drabedex.bmicalculator.ui.ActivityTransitions;

final class RowClickListener
	implements android.view.View.OnClickListener
{
	final UserListAdapter adapter;

	RowClickListener(UserListAdapter listAdapter)
	{
		adapter = listAdapter;
	}

	@Override
	public final void onClick(View view)
	{
		// The adapter sets this keyed tag on each row in getView.
		Long userId = (Long)view.getTag(R.id.userId);
		Intent intent = new Intent(adapter.getContext(), UserActivity.class);
		intent.putExtra("EXTRA_IS_IN_ADD_MODE", false);
		intent.putExtra("EXTRA_USER_ROW_ID", userId);
		adapter.getContext().startActivity(intent);
		// Casts the adapter's context to Activity, so the adapter must have been built from an
		// Activity or this throws ClassCastException.
		ActivityTransitions.applyOpenTransition((Activity)adapter.getContext());
	}
}
