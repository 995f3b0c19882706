/*
 * Edits one saved history entry. onCreate finds the selected user's entry for the date passed in
 * the intent extras, or finishes at once when none is found, and shows its weight, height and
 * waist converted from kilograms and centimetres into the preferred units. Each edit reaches
 * onSharedPreferenceChanged, whose parse methods write the value back into historyItem in
 * kilograms or centimetres, and updateResults then recomputes BMI and WHtR. saveChanges writes
 * historyItem to the bmi and whtr tables and closes the screen. Click and edit listeners are
 * attached only between onResume and onPause.
 */
package com.drabedex.bmicalculator;

import android.content.ContentValues;
import android.database.Cursor;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.database.bmi.BmiProjection;
import com.drabedex.bmicalculator.database.combined.BmiWhtrDao;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.database.whtr.WhtrProjection;
import com.drabedex.bmicalculator.users.User;
import com.drabedex.bmicalculator.history.HistoryItem;
import com.drabedex.bmicalculator.fragments.dialogs.DialogResultListener;
import com.drabedex.bmicalculator.input.HeightException;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.UserIdStore;
import com.drabedex.bmicalculator.input.WaistException;
import com.drabedex.bmicalculator.input.WaistInput;
import com.drabedex.bmicalculator.input.WeightException;
import com.drabedex.bmicalculator.input.WeightInput;
import com.drabedex.bmicalculator.provider.ComponentProvider;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.ui.ActivityTransitions;
import com.drabedex.bmicalculator.ui.DialogResultHandler;
import com.drabedex.bmicalculator.units.BmiCalculator;
import com.drabedex.bmicalculator.units.Length;
import com.drabedex.bmicalculator.units.LengthFactory;
import com.drabedex.bmicalculator.units.Weight;
import com.drabedex.bmicalculator.units.WaistHeightRatio;
import com.drabedex.bmicalculator.units.WeightFactory;
import com.drabedex.bmicalculator.units.WeightUnit;
import com.drabedex.preference.EditTextPreference;

public class EditHistoryActivity extends ActionBarActivity implements SharedPreferences.OnSharedPreferenceChangeListener, DialogResultListener
{
	/**
	 * The entry being edited: the parse methods overwrite its weight, height and waist in kg and
	 * cm, updateResults overwrites its bmi and whtr, and saveChanges stores it.
	 */
	HistoryItem          historyItem;
	Button               updateButton;
	Button               deleteButton;
	private Button       cancelButton;
	private TextView     bmiResult;
	private TextView     whtrResult;
	private EditTextPreference weightEdit;
	private EditTextPreference heightEdit;
	private EditTextPreference heightInchEdit;
	private EditTextPreference waistEdit;
	private EditTextPreference waistInchEdit;
	private MessageInformer    messageInformer;
	private DialogResultHandler dialogManager;
	/**
	 * Default shared preferences, read for the selected user id and for the chosen weight and
	 * height units.
	 */
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmi_activity_edit_history);


		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		dialogManager = new DialogResultHandler(this);

		boolean shouldLoadResult;

		// If the intent, its extras, the date or a matching row is missing, shouldLoadResult stays
		// false.
		if (getIntent() == null)
			shouldLoadResult = false;
		else
		{
			Bundle b = getIntent().getExtras();

			if (b == null)
				shouldLoadResult = false;
			else
			{
				// A date of 0 is also the default when the extra is absent, so it counts as no
				// entry.
				long date = b.getLong("EXTRA_HISTORY_DATE", 0);
				if (date == 0)
					shouldLoadResult = false;
				else
				{

					BmiWhtrDao dao = new BmiWhtrDao(this);
					dao.openReadable();

					// The joined query fetches the selected user's BMI and WHtR data recorded at
					// that date, and only the first row is read.
					Cursor c = dao.queryJoined(UserIdStore.getUserId(preferences), date);
					if (c == null || !c.moveToFirst())
						shouldLoadResult = false;
					else
					{
						shouldLoadResult = true;
						historyItem = new HistoryItem(c);
					}
					// The cursor and the database helper are closed before the screen is built,
					// whether or not a row was found.
					if (c != null)
						c.close();
					dao.helper.close();
				}
			}
		}

		// When finish is called from onCreate, Android skips onStart, onResume and onPause, so
		// those methods never touch the view fields that stay null on this path.
		if(!shouldLoadResult)
			finish();
		else
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			ComponentProvider componentProvider = ComponentProvider.getInstance(this);

			weightEdit = (EditTextPreference) findViewById(R.id.bmiHistory_edtWeight);
			// These one-letter keys identify each field when a change is reported to
			// onSharedPreferenceChanged. They must all differ for the matching there to work.
			weightEdit.setKey("a");
			weightEdit.setTheme(componentProvider);
			weightEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

			heightEdit = (EditTextPreference) findViewById(R.id.bmiHistory_edtHeight);
			heightEdit.setKey("b");
			heightEdit.setTheme(componentProvider);
			heightEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

			heightInchEdit = (EditTextPreference) findViewById(R.id.bmiHistory_edtHeightInch);
			heightInchEdit.setKey("c");
			heightInchEdit.setTheme(componentProvider);
			heightInchEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

			waistEdit = (EditTextPreference) findViewById(R.id.bmiHistory_edtWaist);
			waistEdit.setKey("d");
			waistEdit.setTheme(componentProvider);
			waistEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

			waistInchEdit = (EditTextPreference) findViewById(R.id.bmiHistory_edtWaistInch);
			waistInchEdit.setKey("e");
			waistInchEdit.setTheme(componentProvider);
			waistInchEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

			bmiResult = (TextView) findViewById(R.id.bmiHistory_txtBmiResult);
			whtrResult = (TextView) findViewById(R.id.bmiHistory_txtWhtrResult);

			((TextView) findViewById(R.id.bmiHistory_txtBmiResultName)).setText(StringResources.getString(R.string.bmi, this));
			((TextView) findViewById(R.id.bmiHistory_txtWhtrResultName)).setText(StringResources.getString(R.string.whtr, this));

			deleteButton = (Button) findViewById(R.id.history_btnDelete);
			deleteButton.setText(StringResources.getString(R.string.btnDelete, this));

			cancelButton = (Button) findViewById(R.id.history_btnCancel);
			cancelButton.setText(StringResources.getString(R.string.btnCancel, this));

			updateButton = (Button) findViewById(R.id.history_btnUpdate);
			updateButton.setText(StringResources.getString(R.string.btnUpdate, this));

			messageInformer = (MessageInformer) findViewById(R.id.bmi_ctrlMessageInformer);

			// The waist is shown in the same unit as the height.
			heightEdit.setTitle(StringResources.getString(R.string.height, this) + " (" + HeightInput.formatHeightUnit(preferences, this) + ")");
			waistEdit.setTitle(StringResources.getString(R.string.waist, this) + " (" + HeightInput.formatHeightUnit(preferences, this) + ")");
			// This condition hides the inch-remainder fields and their dividers for every unit
			// except feet, which splits a length into whole feet plus inches.
			if (HeightInput.isInchUnit(preferences) || !HeightInput.isFeetUnit(preferences))
			{
				heightInchEdit.setVisibility(View.GONE);
				waistInchEdit.setVisibility(View.GONE);
                findViewById(R.id.settings_dividerHeightInch).setVisibility(View.GONE);
				findViewById(R.id.settings_dividerWaistInch).setVisibility(View.GONE);
			}
			else
			{
                heightInchEdit.setTitle(StringResources.getString(R.string.height, this) + " (" + StringResources.getString(R.string.unit_inch, this) + ")");
                heightInchEdit.setVisibility(View.VISIBLE);
                waistInchEdit.setTitle(StringResources.getString(R.string.waist, this) + " (" + StringResources.getString(R.string.unit_inch, this) + ")");
                waistInchEdit.setVisibility(View.VISIBLE);
            }

            weightEdit.setTitle(StringResources.getString(R.string.weight, this) + " (" + WeightInput.formatWeightUnit(preferences, this) + ")");

			// Weight is stored in kilograms. It is shown truncated to two decimals, or converted
			// to pounds for any other weight unit.
			double weightValue = historyItem.weight;
			if (WeightInput.isKilogramUnit(preferences)){
				weightEdit.setText(Double.toString(Weight.truncateTwoDecimals(weightValue)));
			}
			else
				weightEdit.setText(Double.toString(Weight.kgToPoundsTruncated(weightValue)));

			double cmValue = historyItem.height;
			// A stored height of 1 is derived from the stored BMI and weight
			if (cmValue == 1)
				cmValue = Length.sqrtRatio(historyItem.bmi, weightValue);
			// Height is shown in cm or in inches. For feet, the whole feet go in heightEdit and
			// the remaining inches in heightInchEdit.
			if (HeightInput.isCentimeterUnit(preferences))
				heightEdit.setText(Double.toString(Length.truncateTwoDecimals(cmValue)));
			else if (HeightInput.isInchUnit(preferences))
				heightEdit.setText(Double.toString(Length.cmToInches(cmValue)));
			else
			{
				double feet = Length.cmToFeet(cmValue);
				// The cast drops the fraction, because the rest of the length is shown as inches
				// in the second field.
				heightEdit.setText(Integer.toString((int) feet));

				double inches = Length.cmToInchRemainder(cmValue);
				heightInchEdit.setText(Double.toString(inches));
			}

			bmiResult.setText(Double.toString(historyItem.bmi));

			// cmValue is reused for the waist, which is converted like the height but without the
			// derivation for a stored value of 1.
			cmValue = historyItem.waist;
			if (HeightInput.isInchUnit(preferences))
				waistEdit.setText(Double.toString(Length.cmToInches(cmValue)));
			else if (HeightInput.isFeetUnit(preferences))
			{
				waistEdit.setText(Integer.toString(Length.cmToFeet(cmValue)));
				waistInchEdit.setText(Double.toString(Length.cmToInchRemainder(cmValue)));
			}
			else
				waistEdit.setText(Double.toString(Length.truncateTwoDecimals(cmValue)));

			// Both results are shown as stored, with a percent sign appended to WHtR.
			whtrResult.setText(Double.toString(historyItem.whtr) + "%");

			// The title ends with the entry's date in the device's date format.
			String date = DateFormat.getDateFormat(this).format(historyItem.date);
			setTitle(StringResources.getString(R.string.navigationTabs_history, this) + " - " + date);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	// Updates the edited BMI and WHtR entries, inserting them when missing, then closes the screen
	static void saveChanges(EditHistoryActivity activity)
	{
		// The selected user provides the age and user id, which are used only when a row has to be
		// inserted.
		User profile = User.loadSelected(activity.preferences, activity);
		BmiDao bmiDao = new BmiDao(activity);
		bmiDao.openWritable();
		long bmiId = activity.historyItem.id;
		// The bmi row is looked up by historyItem.id. If it exists, its weight and height are
		// overwritten and its BMI is recomputed from them. Otherwise a new row is inserted with
		// the BMI already held in historyItem.
		Cursor bmiCursor = bmiDao.db.query("bmi", BmiProjection.PROJECTION, "_id = ?", new String[]{Long.toString(bmiId)},
				null, null, null);
		// A null cursor is handled like a missing row, through the same insert.
		if (bmiCursor != null)
		{
			if (bmiCursor.moveToFirst())
			{
				long id = activity.historyItem.id;
				double weight = activity.historyItem.weight;
				double height = activity.historyItem.height;
				BmiCalculator calculator = new BmiCalculator(LengthFactory.fromCm(height), WeightFactory.fromKg(weight));
				ContentValues values = new ContentValues();
				values.put("weight", weight);
				values.put("bmi", calculator.calculateBmi());
				values.put("height", height);
				bmiDao.db.update("bmi", values, "_id= ? ", new String[]{Long.toString(id)});
			}
			else
				bmiDao.insert(activity.historyItem.date, activity.historyItem.weight, activity.historyItem.bmi, profile.age,
						activity.historyItem.height, profile.userId);
			bmiCursor.close();
		}
		else
			bmiDao.insert(activity.historyItem.date, activity.historyItem.weight, activity.historyItem.bmi, profile.age,
					activity.historyItem.height, profile.userId);
		// The bmi helper is closed before the whtr DAO is opened, so the two are never open at the
		// same time.
		bmiDao.helper.close();

		User whtrProfile = User.loadSelected(activity.preferences, activity);
		WhtrDao whtrDao = new WhtrDao(activity);
		whtrDao.openWritable();
		long whtrId = activity.historyItem.whtrId;
		// The whtr row is matched by the separate whtrId and handled the same way: waist, height
		// and a recomputed ratio are updated, or a new row is inserted with the stored whtr.
		Cursor whtrCursor = whtrDao.db.query("whtr", WhtrProjection.PROJECTION, "_id = ?",
				new String[]{Long.toString(whtrId)}, null, null, null);
		if (whtrCursor != null)
		{
			if (whtrCursor.moveToFirst())
			{
				long id = activity.historyItem.whtrId;
				double waist = activity.historyItem.waist;
				double height = activity.historyItem.height;
				WaistHeightRatio ratio = new WaistHeightRatio(LengthFactory.fromCm(waist), LengthFactory.fromCm(height));
				ContentValues values = new ContentValues();
				values.put("waist", waist);
				values.put("whtr", ratio.calculateRatio());
				values.put("height", height);
				whtrDao.db.update("whtr", values, "_id= ? ", new String[]{Long.toString(id)});
			}
			else
				whtrDao.insert(activity.historyItem.date, activity.historyItem.whtr, activity.historyItem.waist,
						activity.historyItem.height, whtrProfile.userId);
			whtrCursor.close();
		}
		else
			whtrDao.insert(activity.historyItem.date, activity.historyItem.whtr, activity.historyItem.waist,
					activity.historyItem.height, whtrProfile.userId);
		whtrDao.helper.close();
		// The screen closes only after both tables have been written.
		activity.finish();
		ActivityTransitions.applyCloseTransition(activity);
	}

	/**
	 * Builds a Length from the entered number. For feet, the value is whole feet plus the inches
	 * argument, so (5, 10) means 5 ft 10 in. For inches, the whole value is inches, so (70, 0)
	 * becomes fromFeetInches(0, 70). Otherwise the value is centimetres and inches is ignored.
	 * Waist input goes through the same conversion.
	 */
	private Length computeHeight(double height, double inches)
	{
		if (HeightInput.isFeetUnit(preferences))
			return LengthFactory.fromFeetInches(height, inches);
		else if (HeightInput.isInchUnit(preferences))
			return LengthFactory.fromFeetInches(0, height);
		else
			return LengthFactory.fromCm(height);
	}

	@Override
	protected void onPause()
	{
		// Listeners are removed while paused and set again in onResume, so edits and clicks are
		// not handled in between.
		deleteButton.setOnClickListener(null);
		updateButton.setOnClickListener(null);
		cancelButton.setOnClickListener(null);
		weightEdit.setOnPreferenceChangedListener(null);
		heightEdit.setOnPreferenceChangedListener(null);
		heightInchEdit.setOnPreferenceChangedListener(null);
		waistEdit.setOnPreferenceChangedListener(null);
		waistInchEdit.setOnPreferenceChangedListener(null);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// The listener fields are set by their initialisers when the activity is constructed,
		// before onCreate, so they are already non-null here.
		deleteButton.setOnClickListener(deleteClickListener);
		cancelButton.setOnClickListener(cancelClickListener);
		updateButton.setOnClickListener(updateClickListener);
		weightEdit.setOnPreferenceChangedListener(this);
		heightEdit.setOnPreferenceChangedListener(this);
		heightInchEdit.setOnPreferenceChangedListener(this);
		waistEdit.setOnPreferenceChangedListener(this);
		waistInchEdit.setOnPreferenceChangedListener(this);
		super.onResume();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// The changed key is matched against the keys assigned in onCreate.
		if (weightEdit.getKey().equals(key))
		{
			// A failed parse has already shown a warning. The dependent result is reset to 0 so
			// the old value is not kept.
			if (!parseWeight())
				clearBmi();
		}
		else if (heightEdit.getKey().equals(key))
		{
			if (!parseHeight())
				clearBmi();
		}
		else if (heightInchEdit.getKey().equals(key))
		{
			// parseHeightInch signals failure with -1 rather than false, because on success it
			// returns the parsed inches.
			if (parseHeightInch() == -1)
				clearBmi();
		}
		else if (waistEdit.getKey().equals(key))
		{
			if (!parseWaist())
				clearWhtr();
		}
		else if (waistInchEdit.getKey().equals(key))
		{
			if (parseWaistInch() == -1)
				clearWhtr();
		}

		// Both results are recomputed after every reported change, even one whose key matched none
		// of the fields.
		updateResults();
	}

	/**
	 * Recomputes BMI and WHtR from the field text. Each parse call shows its own warning on
	 * failure, and && stops at the first one that fails. In feet mode, parseHeight first stores
	 * the height with 0 inches and parseHeightInch then stores it with the inches added. The order
	 * of these calls therefore decides the height that ends up in historyItem.
	 */
	final void updateResults()
	{
		// These zero checks use the values held before this pass, so a stored height or weight of
		// 0 skips the BMI update entirely.
		if (historyItem.height != 0 && historyItem.weight != 0)
			if (parseWeight() && parseHeight() && (!HeightInput.isFeetUnit(preferences) || parseHeightInch() != -1))
			{
				Length h = LengthFactory.fromCm(historyItem.height);
				Weight w = WeightFactory.fromKg(historyItem.weight);
				double bmi = new BmiCalculator(h, w).calculateBmi();
				bmiResult.setText(Double.toString(bmi));
				historyItem.bmi = bmi;
			}
		// WHtR needs a valid height and waist. Under the feet unit, each of them also needs its
		// inch field to parse.
		if (historyItem.height != 0 && historyItem.waist != 0)
			if (parseHeight() && (!HeightInput.isFeetUnit(preferences) || parseHeightInch() != -1))
			{
				Length h = LengthFactory.fromCm(historyItem.height);
				if (parseWaist() && (!HeightInput.isFeetUnit(preferences) || parseWaistInch() != -1))
				{
					Length waist = LengthFactory.fromCm(historyItem.waist);
					double whtr = new WaistHeightRatio(waist, h).calculateRatio();
					whtrResult.setText(Double.toString(whtr) + "%");
					historyItem.whtr = whtr;
				}
			}
	}

	/**
	 * Resets the stored and displayed BMI to 0 after a bad weight or height.
	 */
	private void clearBmi()
	{
		historyItem.bmi = 0;
		bmiResult.setText("0");
	}

	/**
	 * Resets the stored and displayed WHtR after a bad waist, keeping the percent sign in the
	 * text.
	 */
	private void clearWhtr()
	{
		historyItem.whtr = 0;
		whtrResult.setText("0 %");
	}

	/**
	 * Parses the weight field in the selected unit and stores it in kilograms. It returns false
	 * after showing the parse error.
	 */
	private boolean parseWeight()
	{
		try
		{
			double value = WeightInput.parseWeight(weightEdit.getEditText(), this);
			Weight weight;
			if (WeightInput.isKilogramUnit(preferences))
				weight = WeightFactory.fromKg(value);
			else
				weight = WeightFactory.fromPounds(value);
			historyItem.weight = weight.convertTo(WeightUnit.KG).value;
		}
		catch (WeightException e)
		{
			showMessage(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Parses the height field alone with 0 inches. Under feet units, the stored height lacks the
	 * inch remainder until parseHeightInch runs.
	 */
	private boolean parseHeight()
	{
		try
		{
			Length h = computeHeight(HeightInput.parseHeight(heightEdit.getEditText(), preferences, this), 0);
			historyItem.height = h.getCentimeters();
		}
		catch (HeightException e)
		{
			showMessage(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Parses the inch field, recomputes the height from both fields and stores it in centimetres.
	 * It returns the inches, or -1 after a warning if either field fails to parse.
	 */
	private double parseHeightInch()
	{
		try
		{
			double value = HeightInput.parseHeightInch(heightInchEdit.getEditText(), this);
			Length h = computeHeight(HeightInput.parseHeight(heightEdit.getEditText(), preferences, this), value);
			historyItem.height = h.getCentimeters();
			return value;
		}
		catch (HeightException e)
		{
			showMessage(e.getMessage());
			return -1;
		}
	}

	/**
	 * Same as parseHeight for the waist field, using the height unit's conversion through
	 * computeHeight.
	 */
	private boolean parseWaist()
	{
		try
		{
			Length w = computeHeight(WaistInput.parseWaist(waistEdit.getEditText(), preferences, this), 0);
			historyItem.waist = w.getCentimeters();
		}
		catch (WaistException e)
		{
			showMessage(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Parses the waist inch field together with the waist field and stores the combined waist in
	 * centimetres. It returns the inches, or -1 after a warning.
	 */
	private double parseWaistInch()
	{
		try
		{
			double value   = WaistInput.parseWaistInch(waistInchEdit.getEditText(), this);
			Length w = computeHeight(WaistInput.parseWaist(waistEdit.getEditText(), preferences, this), value);
			historyItem.waist = w.getCentimeters();
			return value;
		}
		catch (WaistException e)
		{
			showMessage(e.getMessage());
			return -1;
		}
	}

	private void showMessage(String message)
	{
		// Warnings stay visible for 4000 ms.
		messageInformer.showWarning(message, 4000L);
	}
	@Override
	public final void onDialogResult(boolean success, DialogFragment dialog)
	{
		// Dialog results are passed to the DialogResultHandler created with this activity in
		// onCreate.
		dialogManager.onDialogResult(success, dialog);
	}

	private View.OnClickListener deleteClickListener = new DeleteEntryClickListener(this);
	private View.OnClickListener cancelClickListener = new CloseEntryClickListener(this);
	private View.OnClickListener updateClickListener = new UpdateClickListener(this);

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The action bar Up arrow closes the screen with the same close transition that
		// saveChanges uses.
		if (item.getItemId() == android.R.id.home)
		{
			finish();
			ActivityTransitions.applyCloseTransition(this);
			return true;
		}
		else
			return super.onOptionsItemSelected(item);
	}

}
