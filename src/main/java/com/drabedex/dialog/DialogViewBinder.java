/*
 * DialogPreference checks for this interface and calls it only when a dialog view exists.
 */
package com.drabedex.dialog;

import android.view.View;

/**
 * Implemented by a control whose dialog shows a view of its own; it is handed that view before
 * the dialog opens.
 */
public interface DialogViewBinder
{
	void onBindDialogView(View view);
}
