/*
 * Ties the fragment's inch waist field to its stored value and its result, so that both follow
 * every edit as it is typed.
 */
package com.drabedex.bmicalculator.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import com.drabedex.bmicalculator.input.WaistInput;

/**
 * Only afterTextChanged acts. It stores the inch waist field, then recalculates.
 */
final class WaistInchTextWatcher implements TextWatcher 
{
	/**
	 * The watcher reaches only the fragment's waistInchEdit, preferences and calculate, through
	 * package-private access.
	 */
	final WhtrInputFragment fragment;

	WaistInchTextWatcher(WhtrInputFragment whtrInputFragment)
	{
		super();
		this.fragment = whtrInputFragment;
	}

	/**
	 * This callback and the next have empty bodies and exist because TextWatcher requires them.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) 
	{			
	}
		
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{			
	}
		
	@Override
	public final void afterTextChanged(Editable s) 
	{
		// Saving comes first, so preferences are up to date when calculate runs.
		WaistInput.saveWaistInch(fragment.waistInchEdit, fragment.preferences);
		fragment.calculate();
	}

}
