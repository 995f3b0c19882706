/*
 * Edits a single user, either creating a new one or changing a stored row, as chosen by intent
 * extras; without a valid choice the screen closes at once. onCreate sets up the fields, labels
 * the height fields in the unit from the default shared preferences, and fills them with defaults;
 * in edit mode it then loads the row through UserDao and converts the stored centimeters into that
 * unit. saveUser checks name, age and height, converts the height back to centimeters, then
 * inserts or updates the users table and closes the screen. Button listeners are attached in
 * onResume and removed in onPause.
 */
package com.drabedex.bmicalculator;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBarActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.drabedex.bmicalculator.ui.ActivityTransitions;
import com.drabedex.bmicalculator.ui.DialogResultHandler;
import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.database.users.UserNotFoundException;
import com.drabedex.bmicalculator.fragments.dialogs.DialogResultListener;
import com.drabedex.bmicalculator.input.AgeRangeException;
import com.drabedex.bmicalculator.input.HeightException;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.users.User;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.provider.ComponentProvider;
import com.drabedex.bmicalculator.units.Length;
import com.drabedex.bmicalculator.toast.ToastUtils;
import com.drabedex.preference.EditTextPreference;
import com.drabedex.preference.ListPreference;
import com.drabedex.preference.NumberPickerPreference;

public class UserActivity extends ActionBarActivity implements DialogResultListener
{
  /**
   * Same value as the default passed to getLong below, so a missing row id reads as noRowId.
   */
  private final long noRowId = -1;

  // ============

  NumberPickerPreference agePicker;
  EditTextPreference nameField;
  EditTextPreference heightField;
  EditTextPreference heightInchField;

  SharedPreferences preferences;

  private ListPreference sexList;
  private Button saveButton;
  private Button cancelButton;
  Button deleteButton;

  // ==============

  boolean isAddMode;
  /**
   * _id of the edited row; used only when isAddMode is false.
   */
  long userRowId;

  // ==============

  private DialogResultHandler dialogManager;

  // ==============

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bmi_activity_user);

    // =====================
    // ODCZYT INTENT'A
    // =====================

    boolean isIntentData = true;

    if (getIntent() == null)
    {
      isIntentData = false;
    }
    else
    {
      Bundle bundle = getIntent().getExtras();

      if (bundle == null)
      {
        isIntentData = false;
      }
      else
      {
        if (!bundle.containsKey("EXTRA_IS_IN_ADD_MODE"))
        {
          isIntentData = false;
        }
        else
        {
          isAddMode = bundle.getBoolean("EXTRA_IS_IN_ADD_MODE");
          userRowId = bundle.getLong("EXTRA_USER_ROW_ID", -1);
          // The extras count only in add mode or with a real row id; for example add mode false
          // with no row id gives userRowId -1, so isIntentData is false and the screen closes.
          isIntentData = isAddMode || userRowId != noRowId;
        }
      }
    }

    if (!isIntentData)
    {
      // Returning here skips all view setup below.
      finish();
      return;
    }

    // =====================
    // WŁASNE INICJALIZACJE
    // =====================

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    dialogManager = new DialogResultHandler(this);
    ComponentProvider componentProvider = ComponentProvider.getInstance(this);

    // =====================
    // KONTROLKI
    // =====================

    agePicker = (NumberPickerPreference) findViewById(R.id.bmiUser_pckAge);
    agePicker.setTitle(StringResources.getString(R.string.age, this));
    agePicker.setTheme(componentProvider);
    agePicker.setMinValue(20);
    // The same 20 to 116 range is checked again in saveUser.
    agePicker.setMaxValue(116);

    nameField = (EditTextPreference) findViewById(R.id.bmiUser_edtName);
    nameField.setTitle(StringResources.getString(R.string.name, this));
    nameField.setTheme(componentProvider);

    heightField = (EditTextPreference) findViewById(R.id.bmiUser_edtHeight);
    heightField.setTitle(StringResources.getString(R.string.age, this));
    heightField.setTheme(componentProvider);
    // The decimal flag lets fractional heights be typed.
    heightField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    heightInchField = (EditTextPreference) findViewById(R.id.bmiUser_edtHeightInch);
    heightInchField.setTitle(StringResources.getString(R.string.age, this));
    heightInchField.setTheme(componentProvider);
    heightInchField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    sexList = (ListPreference) findViewById(R.id.bmiUser_lstSex);
    sexList.setTitle(StringResources.getString(R.string.userSex, this));
    sexList.setTheme(componentProvider);
    sexList.setEntries(StringResources.getStringArray(R.array.sex, this));
    sexList.setEntryValues(StringResources.getStringArray(R.array.sexValues, this));
    sexList.setValue("0");

    deleteButton = (Button) findViewById(R.id.user_btnDelete);
    deleteButton.setText(StringResources.getString(R.string.btnDelete, this));

    saveButton = (Button) findViewById(R.id.user_btnSaveUpdate);
    saveButton.setText(StringResources.getString(R.string.btnSave, this));

    cancelButton = (Button) findViewById(R.id.user_btnCancel);
    cancelButton.setText(StringResources.getString(R.string.btnCancel, this));

    messageInformer = (MessageInformer) findViewById(R.id.bmi_ctrlMessageInformer);

    // =========================
    //    USTAWIENIE VIEW
    // =========================

    if (isAddMode)
    {
      saveButton.setText(StringResources.getString(R.string.btnSave, this));
    }
    else
    {
      saveButton.setText(StringResources.getString(R.string.btnSave, this));
      saveButton.setText(StringResources.getString(R.string.btnUpdate, this));
    }

    // Replaces the earlier title with the height label followed by the unit taken from
    // preferences.
    heightField.setTitle(StringResources.getString(R.string.height, this) + " (" +
                    HeightInput.formatHeightUnit(preferences, this) + ")");

    // The separate inch field shows only for the feet unit; otherwise it and its divider are
    // hidden.
    if (!HeightInput.isInchUnit(preferences) && HeightInput.isFeetUnit(preferences))
    {
      heightInchField.setTitle(StringResources.getString(R.string.height, this) + " (" +
                      StringResources.getString(R.string.unit_inch, this) + ")");

      heightInchField.setVisibility(View.VISIBLE);
    }
    else
    {
      heightInchField.setVisibility(View.GONE);
      findViewById(R.id.bmiUser_dividerHeightInch).setVisibility(View.GONE);
    }

    // =========================
    //     ODCZYT USERA
    // =========================

    if (isAddMode)
    {
      setDefaultValues();
    }
    else
    {
      // Defaults run in edit mode too; among other things they hide deleteButton, which the flag
      // check below shows again for users without the flag.
      setDefaultValues();

      UserDao userDao = new UserDao(this);
      userDao.openReadable();
      Cursor cursor;

      try
      {
        cursor = userDao.getById(userRowId);
      }
      catch (UserNotFoundException e)
      {
        // An unknown row id shows an error, closes the database helper and leaves the screen.
        Toast.makeText(this, StringResources.getString(R.string.err_InvalidUserId, this), Toast.LENGTH_SHORT).show();
        userDao.helper.close();
        finish();
        ActivityTransitions.applyCloseTransition(this);
        setTitle(StringResources.getString(R.string.User, this));
        return;
      }

      User user = new User();
      user.fillFrom(cursor);
      cursor.close();
      userDao.helper.close();

      // A flagged user keeps only name (read-only) and height visible: age, sex and delete are
      // hidden.
      if (user.isFlagSet())
      {
        deleteButton.setVisibility(View.GONE);
        nameField.setEnabled(false);
        agePicker.setVisibility(View.GONE);
        findViewById(R.id.bmiUser_dividerAge).setVisibility(View.GONE);
        sexList.setVisibility(View.GONE);
        findViewById(R.id.bmiUser_dividerSex).setVisibility(View.GONE);
      }
      else
      {
        deleteButton.setVisibility(View.VISIBLE);
        nameField.setEnabled(true);
        agePicker.setVisibility(View.VISIBLE);
        sexList.setVisibility(View.VISIBLE);
      }

      agePicker.setValue(user.age);
      nameField.setText(user.name);

      // The stored height is in centimeters; in feet mode the whole feet go to heightField and the
      // remaining inches to heightInchField.
      if (HeightInput.isInchUnit(preferences))
      {
        heightField.setText(Double.toString(Length.cmToInches(user.height)));
      }
      else if (HeightInput.isFeetUnit(preferences))
      {
        heightField.setText(Integer.toString(Length.cmToFeet(user.height)));

        if (heightInchField != null)
        {
          heightInchField.setText(Double.toString(Length.cmToInchRemainder(user.height)));
        }
      }
      else
      {
        heightField.setText(Double.toString(Length.truncateTwoDecimals(user.height)));
      }

      // Sex value "0" means male, matching isMale.
      if (user.male)
      {
        sexList.setValue("0");
      }
      else
      {
        sexList.setValue("1");
      }
    }

    setTitle(StringResources.getString(R.string.User, this));
  }

  @Override protected void onStart()
  {
    super.onStart();
  }

  void saveUser()
  {
    // A null or empty name skips all saving and only shows a warning.
    if (nameField.getText() != null && !TextUtils.isEmpty(nameField.getText().toString()))
    {
      int age;

      try
      {
        age = agePicker.getValue();

        // Example: age 19 shows the below-minimum message, age 117 the general range message;
        // either way nothing is saved.
        if (age < 20 || age > 116)
        {
          if (age < 20)
          {
            throw new AgeRangeException(StringResources.getString(R.string.ageRangeTextBelowMinimum, this));
          }
          throw new AgeRangeException(StringResources.getString(R.string.ageRangeText, this));
        }
      }
      catch (AgeRangeException e)
      {
        showMessage(e.getMessage());
        return;
      }

      double height;

      try
      {
        // The height is read in the preference unit; a parse failure shows its message and stops
        // the save.
        height = HeightInput.parseHeight(heightField.getEditText(), PreferenceManager.getDefaultSharedPreferences(this), this);
      }
      catch (HeightException e)
      {
        showMessage(e.getMessage());
        return;
      }

      double inches = 0.0;

      // The inch part is read only in feet mode; in other units inches stays 0.0.
      if (HeightInput.isFeetUnit(preferences))
      {
        try
        {
          inches = HeightInput.parseHeightInch(heightInchField.getEditText(), this);
        }
        catch (HeightException e)
        {
          showMessage(e.getMessage());
          return;
        }
      }

      // Convert the entered height to centimeters
      if (HeightInput.isFeetUnit(preferences))
      {
        // With neither feet nor inch set, the entered value is used as centimeters unchanged.
        height = Length.feetInchesToCm(height, inches);
      }
      else if (HeightInput.isInchUnit(preferences))
      {
        height = Length.inchesToCm(height);
      }

      UserDao userDao = new UserDao(this);
      userDao.openWritable();

      if (isAddMode)
      {
        // A result above -1 is counted as a successful insert.
        if (userDao.insert(nameField.getText().toString(), age, height, isMale()) > -1)
        {
          ToastUtils.showMessage(R.string.newUserWasAdded, this);
        }
        else
        {
          ToastUtils.showMessage(R.string.newUserWasntAdded, this);
        }
      }
      else
      {
        ContentValues values = new ContentValues();
        values.put("name", nameField.getText().toString());
        values.put("age", age);
        values.put("height", height);
        // In the table male is stored as 1, while in sexList male is "0".
        values.put("sex", isMale() ? 1 : 0);

        // The row is matched by _id; more than zero changed rows counts as updated.
        if (userDao.db.update("users", values, "_id = ?", new String[]{Long.toString(userRowId)}) > 0)
        {
          ToastUtils.showMessage(R.string.userWasUpdated, this);
        }
        else
        {
          ToastUtils.showMessage(R.string.userWasntUpdated, this);
        }
      }

      // Reached only after an insert or update attempt; validation failures return earlier and
      // leave the screen open.
      userDao.helper.close();
      finish();
      ActivityTransitions.applyCloseTransition(this);
    }
    else
    {
      showMessage(StringResources.getString(R.string.userSetName, this));
    }
  }

  private void setDefaultValues()
  {
    deleteButton.setVisibility(View.GONE);
    nameField.setText(StringResources.getString(R.string.newUser, this));
    agePicker.setValue(20);

    if (HeightInput.isCentimeterUnit(preferences))
    {
      heightField.setText("176");
    }
    else if (HeightInput.isFeetUnit(preferences))
    {
      heightField.setText("5");
      heightInchField.setText("10");
    }
    else
    {
      heightField.setText("69");
    }
  }

  @Override public void onBackPressed()
  {
    super.onBackPressed();
    ActivityTransitions.applyCloseTransition(this);
  }

  final boolean isMale()
  {
    return "0".equals(sexList.getValue());
  }

  /**
   * These listeners are created once and attached or removed in onResume and onPause.
   */
  private View.OnClickListener cancelClickListener = new CloseClickListener(this);

  private View.OnClickListener saveClickListener = new SaveClickListener(this);

  private View.OnClickListener deleteClickListener = new ConfirmDeleteClickListener(this);

  @Override protected void onPause()
  {
    // Detaching here and attaching in onResume means taps act only while the activity is resumed.
    deleteButton.setOnClickListener(null);
    saveButton.setOnClickListener(null);
    cancelButton.setOnClickListener(null);
    super.onPause();
  }

  @Override protected void onResume()
  {
    deleteButton.setOnClickListener(deleteClickListener);
    saveButton.setOnClickListener(saveClickListener);
    cancelButton.setOnClickListener(cancelClickListener);
    super.onResume();
  }

  // ==================
  // DIALOG RESULT
  // ==================

  @Override public final void onDialogResult(boolean result, DialogFragment dialogFragment)
  {
    // All dialog results go to dialogManager, created in onCreate.
    dialogManager.onDialogResult(result, dialogFragment);
  }

  // ================
  // MESSAGE LABEL
  // ================

  private MessageInformer messageInformer;

  final void showMessage(String message)
  {
    // The warning is shown for 4000 ms.
    messageInformer.showWarning(message, 4000L);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      // Home behaves like back: finish with the close transition.
      finish();
      ActivityTransitions.applyCloseTransition(this);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

}
