/*
 * Collects a waist and a height and turns them into a waist-to-height ratio. The unit comes from
 * the default shared preferences and is centimetres, inches, or feet with extra inch fields.
 * onCreateView picks the layout, shows or hides the inch fields, styles the views and prefills
 * height from the selected user. calculate parses the fields, builds Length values, stores the
 * ratio in PhoneMainActivity.savedWhtr and shows it. The host activity supplies a
 * MenuActionHandler through SettingsProvider; calculate toggles its WHtR item through
 * setWhtrMenuVisible, showing it on success and hiding it on any parse error.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.drabedex.bmicalculator.PhoneMainActivity;
import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.control.WhtrSummary;
import com.drabedex.bmicalculator.input.HeightException;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.WaistException;
import com.drabedex.bmicalculator.input.WaistInput;
import com.drabedex.bmicalculator.ui.SettingsProvider;
import com.drabedex.bmicalculator.menu.MenuActionHandler;
import com.drabedex.bmicalculator.units.Length;
import com.drabedex.bmicalculator.units.LengthFactory;
import com.drabedex.bmicalculator.units.WaistHeightRatio;
import com.drabedex.bmicalculator.users.User;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class WhtrInputFragment extends BaseFragment
{
	/**
	 * Set in onCreate; onCreateView and calculate both read the unit choice from it, so neither
	 * can run before onCreate.
	 */
	public SharedPreferences preferences;
	
	private EditText waistEdit;
	
	EditText heightEdit;
	
	/**
	 * In feet mode waistEdit and heightEdit hold whole feet and these two fields the extra inches;
	 * in the other modes these fields are hidden.
	 */
	EditText waistInchEdit;
	
	EditText heightInchEdit;
	
	private TextView warningText;
	
	private TextView userText;
	
	public MessageInformer messageInformer;
	
	private TextView resultText;

	/**
	 * highlightRange marks the ratio on this view for the selected user's male flag, and only when
	 * the ratio is positive.
	 */
	private WhtrSummary summary;

	private TextView waistUnitText;

	private TextView heightUnitText;

	private TextView waistInchUnitText;

	private TextView heightInchUnitText;

	/**
	 * Last parsed values in the current unit. They start at -1.0 and calculate overwrites them,
	 * the inch parts only in feet mode.
	 */
	public double heightInches;

	public double waist;

	public double waistInches;

	public double height;

	/**
	 * The watchers are built once and kept, so onPause removes the same instances that onResume
	 * added.
	 */
	public WhtrInputFragment()
	{
		height = -1.0D;
		heightInches = -1.0D;
		waist = -1.0D;
		waistInches = -1.0D;
		heightWatcher = new HeightTextWatcher(this);
		heightInchWatcher = new HeightInchTextWatcher(this);
		waistWatcher = new WaistTextWatcher(this);
		waistInchWatcher = new WaistInchTextWatcher(this);
	}

	@Override
    public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The host activity must implement SettingsProvider, or this cast throws
		// ClassCastException.
		callback = ((SettingsProvider)getActivity()).getSettings();
		// Menu items start hidden; calculate shows the WHtR item again once all fields parse.
		callback.hideMenuItems();
	}

	@Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		View fragmentView;
		// Feet mode has its own layout, which has room for the extra inch fields.
		if(HeightInput.isFeetUnit(preferences))
			fragmentView = (ViewGroup)layoutinflater.inflate(com.drabedex.bmicalculator.R.layout.bmi_fragment_whtr_ft, viewgroup, false);
		else
			fragmentView = (ViewGroup)layoutinflater.inflate(com.drabedex.bmicalculator.R.layout.bmi_fragment_whtr, viewgroup, false);
		
		waistEdit = (EditText)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_edtWaist);
		// Hints reuse the localized field names in lower case.
		waistEdit.setHint(com.drabedex.bmicalculator.resources.StringResources.getString(com.drabedex.bmicalculator.R.string.waist, getActivity()).toLowerCase());
		waistEdit.setBackgroundResource(com.drabedex.bmicalculator.R.drawable.edit_text_holo_dark);
		TypefaceProvider.apply(waistEdit, TypefaceProvider.regular(getActivity()));

		heightEdit = (EditText)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_edtHeight);
		heightEdit.setHint(com.drabedex.bmicalculator.resources.StringResources.getString(com.drabedex.bmicalculator.R.string.height, getActivity()).toLowerCase());
		heightEdit.setBackgroundResource(com.drabedex.bmicalculator.R.drawable.edit_text_holo_dark);
		TypefaceProvider.apply(heightEdit, TypefaceProvider.regular(getActivity()));
		
		waistInchEdit = (EditText)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_edtWaistInch);
		waistInchEdit.setHint(com.drabedex.bmicalculator.resources.StringResources.getString(com.drabedex.bmicalculator.R.string.waist, getActivity()).toLowerCase());
		waistInchEdit.setBackgroundResource(com.drabedex.bmicalculator.R.drawable.edit_text_holo_dark);
		TypefaceProvider.apply(waistInchEdit, TypefaceProvider.regular(getActivity()));

		heightInchEdit = (EditText)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_edtHeightInch);
		heightInchEdit.setHint(com.drabedex.bmicalculator.resources.StringResources.getString(com.drabedex.bmicalculator.R.string.height, getActivity()).toLowerCase());
		heightInchEdit.setBackgroundResource(com.drabedex.bmicalculator.R.drawable.edit_text_holo_dark);
		TypefaceProvider.apply(heightInchEdit, TypefaceProvider.regular(getActivity()));

		TextView whtrLabel = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_txtWhtr);
		whtrLabel.setText(com.drabedex.bmicalculator.resources.StringResources.getString(com.drabedex.bmicalculator.R.string.whtr, getActivity()));
		TypefaceProvider.apply(whtrLabel, TypefaceProvider.regular(getActivity()));

		resultText = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_txtWhtrResult);
		// Stays at this text until calculate gets a positive ratio.
		resultText.setText("0.0%");
		TypefaceProvider.apply(resultText, TypefaceProvider.highlight(getActivity()));

		com.drabedex.bmicalculator.backup.HistoryRestorer.checkSignature(getActivity());
		summary = (WhtrSummary)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_bmiSummary);
		waistUnitText = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_txtWaistUnit);
		TypefaceProvider.apply(waistUnitText, TypefaceProvider.regular(getActivity()));
		waistInchUnitText = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_txtWaistInchtUnit);
		TypefaceProvider.apply(waistInchUnitText, TypefaceProvider.regular(getActivity()));
		heightUnitText = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_txtHeightUnit);
		TypefaceProvider.apply(heightUnitText, TypefaceProvider.regular(getActivity()));
		heightInchUnitText = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.whtr_txtHeightInchUnit);
		TypefaceProvider.apply(heightInchUnitText, TypefaceProvider.regular(getActivity()));
		
		warningText = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.bmi_txtWarningInfo);
		TypefaceProvider.apply(warningText, TypefaceProvider.highlight(getActivity()));
		userText = (TextView)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.main_txtUser);
		TypefaceProvider.apply(userText, TypefaceProvider.highlight(getActivity()));
		messageInformer = (MessageInformer)fragmentView.findViewById(com.drabedex.bmicalculator.R.id.bmi_ctrlMessageInformer);
		// Waist is entered in the same unit as height, so both labels use the height unit; the
		// inch labels belong to the feet-mode inch fields.
		waistUnitText.setText(HeightInput.formatHeightUnit(preferences, getActivity()));
		heightUnitText.setText(HeightInput.formatHeightUnit(preferences, getActivity()));
		waistInchUnitText.setText(com.drabedex.bmicalculator.resources.StringResources.getString(com.drabedex.bmicalculator.R.string.unit_inch, getActivity()));
		heightInchUnitText.setText(com.drabedex.bmicalculator.resources.StringResources.getString(com.drabedex.bmicalculator.R.string.unit_inch, getActivity()));
		
		if(HeightInput.isFeetUnit(preferences))		
		{
			waistInchEdit.setVisibility(View.VISIBLE);
			heightInchEdit.setVisibility(View.VISIBLE);
			waistInchUnitText.setVisibility(View.VISIBLE);
			heightInchUnitText.setVisibility(View.VISIBLE);
		}
		else
		{
			waistInchEdit.setVisibility(View.GONE);
			heightInchEdit.setVisibility(View.GONE);
			waistInchUnitText.setVisibility(View.GONE);
			heightInchUnitText.setVisibility(View.GONE);
		}
		
		// Only height is prefilled, from the selected user's stored height. In cm mode it is
		// truncated to two decimals and in inch mode converted. In feet mode it is split, so
		// heightEdit gets whole feet as an integer string and heightInchEdit gets the inch
		// remainder.
		User user = User.loadSelected(preferences, getActivity());
		userText.setText(user.name);
		if(HeightInput.isCentimeterUnit(preferences))
			heightEdit.setText(Double.toString(Length.truncateTwoDecimals(user.height)));
		else if(HeightInput.isInchUnit(preferences))
			heightEdit.setText(Double.toString(Length.cmToInches(user.height)));
		else
		{
			heightEdit.setText(Integer.toString(Length.cmToFeet(user.height)));
			heightInchEdit.setText(Double.toString(Length.cmToInchRemainder(user.height)));
			// In feet mode the inch field's enabled and focusable state follow the user's flag,
			// matching the block below.
			heightInchEdit.setEnabled(user.isFlagSet());
			heightInchEdit.setFocusable(user.isFlagSet());
		}	
		// Without the flag both height fields lose their background and are disabled, so height
		// stays at the stored value while waist remains editable.
		if(!user.isFlagSet())
		{
			heightEdit.setBackgroundResource(0);
			heightEdit.setEnabled(false);
			heightInchEdit.setBackgroundResource(0);
			heightInchEdit.setEnabled(false);
		}
		
		return fragmentView;
	}
	
	/**
	 * Parses height, then waist, then in feet mode the two inch parts. The first exception stops
	 * the run: its message is shown, the menu item is hidden and false is returned. Returns true
	 * once the ratio is computed.
	 */
	public boolean calculate()
	{
		try
		{
			height = HeightInput.parseHeight(heightEdit, preferences, getActivity());
		}
		catch(HeightException heightexception)
		{
			showWarning(heightexception.getMessage());
			markInvalid();
			return false;
		}
		try
		{
			waist = WaistInput.parseWaist(waistEdit, preferences, getActivity());
		}
		catch(WaistException waistexception)
		{
			showWarning(waistexception.getMessage());
			markInvalid();
			return false;
		}
		if(HeightInput.isFeetUnit(preferences))
		{
			try
			{
				heightInches = HeightInput.parseHeightInch(heightInchEdit, getActivity());
			}
			catch(HeightException heightexception)
			{
				showWarning(heightexception.getMessage());
				markInvalid();
				return false;
			}
			
			try
			{
				waistInches = WaistInput.parseWaistInch(waistInchEdit, getActivity());
			}
			catch(WaistException waistexception)
			{
				showWarning(waistexception.getMessage());
				markInvalid();
				return false;
			}
		}
		
		// Every mode yields Length objects. For example, feet mode with 5 and 10 gives
		// fromFeetInches(5, 10), and inch mode with 70 gives fromFeetInches(0, 70); centimetres go
		// through fromCm.
		Length heightLength;
		Length waistLength;
		if(HeightInput.isFeetUnit(preferences))
		{
			heightLength = LengthFactory.fromFeetInches(height, heightInches);
			waistLength = LengthFactory.fromFeetInches(waist, waistInches);
		}
		else if(HeightInput.isInchUnit(preferences))
		{
			heightLength = LengthFactory.fromFeetInches(0, height);
			waistLength = LengthFactory.fromFeetInches(0, waist);
		}
		else
		{
			heightLength = LengthFactory.fromCm(height);
			waistLength = LengthFactory.fromCm(waist);
		}
			
		// Held in a static field on PhoneMainActivity, so the value outlives this fragment.
		PhoneMainActivity.savedWhtr = new WaistHeightRatio(waistLength, heightLength).calculateRatio();		
		// A zero or negative ratio leaves the previous result text and summary in place, yet the
		// warning is still cleared, the menu item shown and true returned.
		if(PhoneMainActivity.savedWhtr > 0)
		{
			resultText.setText(PhoneMainActivity.savedWhtr + "%");
			User user = User.loadSelected(preferences, getActivity());
			summary.highlightRange(PhoneMainActivity.savedWhtr, user.male);
		}
		warningText.setVisibility(TextView.GONE);
		callback.setWhtrMenuVisible(true);
		return true;
	}

	@Override
    public void onResume()
	{
		// Watchers are attached here, after onCreateView, so the prefilled text set there does not
		// fire them.
		waistEdit.addTextChangedListener(waistWatcher);
		waistInchEdit.addTextChangedListener(waistInchWatcher);
		heightEdit.addTextChangedListener(heightWatcher);
		heightInchEdit.addTextChangedListener(heightInchWatcher);
		super.onResume();
	}

	@Override
    public void onPause()
	{
		// Removing what onResume added keeps a later resume from registering each watcher twice.
		waistEdit.removeTextChangedListener(waistWatcher);
		waistInchEdit.removeTextChangedListener(waistInchWatcher);
		heightEdit.removeTextChangedListener(heightWatcher);
		heightInchEdit.removeTextChangedListener(heightInchWatcher);
		super.onPause();
	}
	
	private void showWarning(String s)
	{
		warningText.setText(s);
		warningText.setVisibility(TextView.VISIBLE);
	}
	
	private void markInvalid()
	{
		callback.setWhtrMenuVisible(false);
	}
	
	/**
	 * messageInformer is only set in onCreateView, so this needs the view to exist.
	 */
	public void showMessage(String s)
	{
		messageInformer.showTimed(s);
	}

	private TextWatcher heightWatcher;
	private TextWatcher heightInchWatcher;
	private TextWatcher waistWatcher;
	private TextWatcher waistInchWatcher;
	/**
	 * Taken from the host activity in onCreate.
	 */
	MenuActionHandler callback;
}
