/*
 * Shows the licence text from the EULA asset, rendered as HTML, and records acceptance in a
 * private shared-preferences file named "eula". The buttons and whether the dialog can be
 * cancelled depend on the eula.accepted flag. EulaResultListener acts on the answer, and the host
 * activity must implement DialogResultListener.
 */
package com.drabedex.bmicalculator.fragments.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.provider.ComponentProvider;
import com.drabedex.bmicalculator.resources.AssetText;
import com.drabedex.bmicalculator.resources.StringResources;

public final class EulaDialog extends DialogFragment
{
	public static String tag = "n";

    DialogResultListener listener;

	SharedPreferences preferences;
	private com.drabedex.dialog.DialogBuilder dialog;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// Loaded in onCreate, which runs before onCreateDialog; the result listener later reads
		// this same object.
		preferences = getActivity().getSharedPreferences("eula", Context.MODE_PRIVATE);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			listener = (DialogResultListener)activity;
		}
		catch (final ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement OnDialogPositiveResultListener for dialog tag: " + getTag());
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		dialog = new com.drabedex.dialog.DialogBuilder(ComponentProvider.getInstance(getActivity()).getDialogTheme(), getActivity());
		dialog.title = "EULA";
		dialog.message = Html.fromHtml(AssetText.read("EULA", getActivity()).toString());
		String okButton = getString(android.R.string.ok);
		// After acceptance the label changes from OK to the localized close text.
		if (preferences.getBoolean("eula.accepted", false)) okButton = StringResources.getString(R.string.btnClose, getActivity());
		// Before acceptance OK is the accepting button beside a declining one; after it, the only
		// button closes.
		if (preferences.getBoolean("eula.accepted", false)) dialog.firstButtonText = okButton;
		else dialog.secondButtonText = okButton;
		dialog.resultCallback = new EulaResultListener(this);
		// Only the accepted case is made non-cancelable; before acceptance the builder's default
		// applies.
		if (preferences.getBoolean("eula.accepted", false)) dialog.cancelable = false;
		return dialog.build(null);
	}
}
