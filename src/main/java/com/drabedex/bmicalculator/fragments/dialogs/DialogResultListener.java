/*
 * Host activities get each dialog's button result here, with the dialog itself.
 */
package com.drabedex.bmicalculator.fragments.dialogs;

import android.support.v4.app.DialogFragment;

public interface DialogResultListener
{
	void onDialogResult(boolean ok, DialogFragment dialog);
}
