/*
 * Receives the single yes-or-no answer of a dialog built by DialogBuilder.
 */
package com.drabedex.dialog;

public interface DialogCallback
{
	/**
	 * result is true for the accepting button and false for the other one or a cancel.
	 */
	void onResult(boolean result);
}
