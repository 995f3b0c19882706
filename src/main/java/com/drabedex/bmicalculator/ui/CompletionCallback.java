/*
 * Callback with one no-argument, no-result method, onComplete.
 */
package com.drabedex.bmicalculator.ui;

public interface CompletionCallback{
	void onComplete();
}
