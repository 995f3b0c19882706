/*
 * Yes/no dialog fragment. newInstance stores title and message in the arguments, and
 * onCreateDialog builds the dialog with DialogBuilder. The button result goes through
 * ConfirmResultListener to the hosting activity, which must implement DialogResultListener.
 */
package com.drabedex.bmicalculator.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.drabedex.bmicalculator.provider.ComponentProvider;

public final class ConfirmDialog extends DialogFragment
{
	private static String titleKey = "KEY_Title";
	private static String messageKey = "KEY_Message";
	private String message;
	private String positiveButton;
	private String negativeButton;
	private String title;
	boolean cancelable = true;
	private com.drabedex.dialog.DialogBuilder dialog;
	DialogResultListener listener;

	/**
	 * Text travels in the arguments bundle, which the framework keeps when it recreates the
	 * fragment.
	 */
	public static ConfirmDialog newInstance(String title, String message)
	{
		ConfirmDialog fragment = new ConfirmDialog();
		Bundle arguments = new Bundle(2);
		arguments.putString(titleKey, title);
		arguments.putString(messageKey, message);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			// The cast fails unless the host implements DialogResultListener; the rethrown
			// exception adds this dialog's tag to its message.
			listener = (DialogResultListener)activity;
		}
		catch (final ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement OnDialogPositiveResultListener for dialog tag: " + getTag());
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		if (getArguments() != null)
		{
			title = getArguments().getString(titleKey);
			message = getArguments().getString(messageKey);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Read again here as well as in onCreate. An empty or null title or message leaves the
		// builder's own value.
		if (getArguments() != null)
		{
			title = getArguments().getString(titleKey);
			message = getArguments().getString(messageKey);
		}
		
		dialog = new com.drabedex.dialog.DialogBuilder(ComponentProvider.getInstance(getActivity()).getDialogTheme(), getActivity());
		dialog.cancelable = cancelable;
		// Positive text goes to the builder's second button and negative text to its first, each
		// only when non-empty.
		if (!TextUtils.isEmpty(positiveButton)) dialog.secondButtonText = positiveButton;
		if (!TextUtils.isEmpty(negativeButton)) dialog.firstButtonText = negativeButton;
		
		if(!TextUtils.isEmpty(title)) dialog.title = title;
		if(!TextUtils.isEmpty(message)) dialog.message = message;
		dialog.resultCallback = new ConfirmResultListener(this);
		return dialog.build(null);
	}
}
