/*
 * Drives the calculator screens through the AppTest helpers, starting the app afresh in each test.
 * The tests cover BMI from metric and imperial input, the weight warning, the waist-to-height row
 * by the user's sex, the country tables by sex and age, the unit settings and the about rows.
 * Preferences stored before start() set the units and country the first screen opens with.
 */
package com.drabedex.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.input.UserIdStore;
import com.drabedex.bmicalculator.resources.AssetText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.preference.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class CalculatorScreensTest extends AppTest {
    /**
     * Drawer row positions; AppTest's selectUser uses row 4 for the Users screen.
     */
    private static final int BMI = 0, WHTR = 1, COUNTRY = 5, SETTINGS = 6;

    private boolean bold(int id) {
        TextView view = view(id);
        // A view counts as bold whether the bold comes from fake-bold paint or from a typeface
        // whose style has the BOLD bit.
        return view.getPaint().isFakeBoldText() || (view.getTypeface() != null && (view.getTypeface().getStyle() & android.graphics.Typeface.BOLD) != 0);
    }

    /** Picks entry index of a list row through its dialog. */
    private void pick(int rowId, int index) {
        view(rowId).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first ListView in the dialog's view tree holds the entries; checking one before OK
        // makes it the choice the dialog reports.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        list.setItemChecked(index, true);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static void selectWoman() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        UserDao users = new UserDao(app);
        users.openWritable();
        // A user aged 30 and 170 tall with false as the last argument, which this test takes as a
        // woman; saving the id makes this the chosen user for screens built later.
        long id = users.insert("Anna", 30, 170, false);
        users.helper.close();
        UserIdStore.saveUserId(id, PreferenceManager.getDefaultSharedPreferences(app));
    }

    @Test
    public void bmiFromMetricInputWithItsTableRow() {
        start();
        type(R.id.bmi_edtHeight, "175");
        type(R.id.bmi_edtWeight, "70");
        // 70 / 1.75² is about 22.857, and the screen is expected to show 22.85, highlighting the
        // table's fourth row.
        assertEquals("22.85", text(R.id.bmi_txtBmiResult));
        assertEquals(View.VISIBLE, view(R.id.imgSelected4).getVisibility());
        assertEquals(View.GONE, view(R.id.bmi_txtWarningInfo).getVisibility());
        assertTrue(menu().findItem(R.id.mainMenu_SaveBmi).isVisible());
    }

    @Test
    public void bmiFromFeetInchesAndPounds() {
        // Stored before start() so the BMI screen opens in these units.
        setPreference("KEY_HeightUnit2", "2");
        setPreference("KEY_WeightUnit2", "1");
        start();
        assertEquals("lb", text(R.id.bmi_txtWeightUnit));
        type(R.id.bmi_edtHeight, "5");
        type(R.id.bmi_edtHeightInch, "10");
        type(R.id.bmi_edtWeight, "154");
        // 5 ft 10 in is 70 in, and 154 lb at that height comes to about 22.09.
        assertEquals("22.09", text(R.id.bmi_txtBmiResult));
        assertEquals(View.VISIBLE, view(R.id.imgSelected4).getVisibility());
    }

    @Test
    public void outOfRangeWeightShowsTheWarningAndHidesSave() {
        start();
        type(R.id.bmi_edtHeight, "175");
        // 700 kg lies past the weight range the app accepts.
        type(R.id.bmi_edtWeight, "700");
        assertEquals(View.VISIBLE, view(R.id.bmi_txtWarningInfo).getVisibility());
        assertEquals(main.getString(R.string.weightRangeTextKg), text(R.id.bmi_txtWarningInfo));
        assertFalse(menu().findItem(R.id.mainMenu_SaveBmi).isVisible());
    }

    @Test
    public void whtrRowFollowsTheSexOfTheUser() {
        start();
        open(WHTR);
        type(R.id.whtr_edtHeight, "170");
        type(R.id.whtr_edtWaist, "85");
        // 85 / 170 = 0.5, shown as 50.0%, which falls in the man's fourth row.
        assertEquals("50.0%", text(R.id.whtr_txtWhtrResult));
        assertEquals("46% to 53%", text(R.id.whtrSummary_txtRangeValue4));
        assertEquals(View.VISIBLE, view(R.id.imgSelected4).getVisibility());
        assertTrue(menu().findItem(R.id.mainMenu_SaveWhtr).isVisible());

        selectWoman();
        // Going through the BMI screen opens the waist-to-height screen again after the user
        // change; retyping the waist recomputes the result.
        open(BMI);
        open(WHTR);
        type(R.id.whtr_edtWaist, "85");
        // The same 50% falls in the woman's fifth row.
        assertEquals("49% to 54%", text(R.id.whtrSummary_txtRangeValue5));
        assertEquals(View.VISIBLE, view(R.id.imgSelected5).getVisibility());
    }

    @Test
    public void countrySexAndAgeChooseTheTable() {
        // Stored before start() so the country screen opens on this table.
        setPreference("KEY_SelectedCountry", "ru");
        start();
        type(R.id.bmi_edtHeight, "175");
        type(R.id.bmi_edtWeight, "90");
        open(COUNTRY);
        // The stored country and the user's sex (the guest is a man) are shown from the start.
        assertEquals("Data for Russia (incomplete)", text(R.id.bmiSummary_txtDataForCountry));
        assertTrue(((android.widget.RadioButton) view(R.id.bmi_sexMale)).isChecked());
        // The age bar starts at the table's first age, 27.
        assertEquals(7, ((SeekBar) view(R.id.countryData_barAge)).getProgress());
        assertEquals("49.9%", text(R.id.bmiSummary_txtRangeValue4));
        view(R.id.bmi_sexFemale).performClick();
        assertEquals("45.5%", text(R.id.bmiSummary_txtRangeValue4));
        // The row of the last BMI (29.38: overweight) stays bold.
        assertTrue(bold(R.id.bmiSummary_txtRangeValue5));

        pick(R.id.countryData_lstCountry, 3);
        // Entry 3 of the country list is stored as "de".
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(main).getString("KEY_SelectedCountry", null));
        assertEquals("Data for Germany (incomplete)", text(R.id.bmiSummary_txtDataForCountry));
        ((SeekBar) view(R.id.countryData_barAge)).setProgress(16);
        // Progress 16 is expected to fall in the 35-40 age band.
        assertTrue(text(R.id.bmiSummary_dataForAge).endsWith(" 35-40"));
        view(R.id.bmiSummary_dataFrom).performClick();
        // The data source row opens the link string resource as a view intent.
        assertEquals(main.getString(R.string.dataFromWhoLink), nextStarted(main).getDataString());
        // Spain, a woman of 18 to 24: overweight (13.0%) and obese (5.5%) add up to 18.5%.
        pick(R.id.countryData_lstCountry, 8);
        ((SeekBar) view(R.id.countryData_barAge)).setProgress(0);
        assertEquals("18.5%", text(R.id.bmiSummary_txtRangeValue4));
        assertEquals("5.5%", text(R.id.bmiSummary_txtRangeValue6));
    }

    @Test
    public void unitSettingsChangeTheUnitsOfTheBmiScreen() {
        start();
        open(SETTINGS);
        pick(R.id.settings_lstWeight, 1);
        pick(R.id.settings_lstHeight, 1);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(main).getString("KEY_WeightUnit2", null));
        open(BMI);
        assertEquals("lb", text(R.id.bmi_txtWeightUnit));
        assertEquals("in", text(R.id.bmi_txtHeightUnit));
    }

    @Test
    public void eachAboutRowDoesItsJob() {
        start();
        choose(R.id.mainMenu_more_aboutApp);
        view(R.id.aboutApp_Developer).performClick();
        // Each tap's intent is read at once, because nextStarted takes it off the queue of started
        // intents.
        assertEquals(Intent.ACTION_VIEW, nextStarted(main).getAction());
        view(R.id.aboutApp_Version).performClick();
        assertEquals("https://market.android.com/details?id=com.drabedex.bmicalculator", nextStarted(main).getDataString());
        view(R.id.aboutApp_PrivacyPolicy).performClick();
        assertEquals(main.getString(R.string.privacyPolicyLink), nextStarted(main).getDataString());
        view(R.id.aboutApp_Contact).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject has the shape MailSubject.format builds from the app name and "Contact".
        assertEquals("BMI Calculator - Contact", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        view(R.id.aboutApp_Eula).performClick();
        idle();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("End-user licence agreement"));
        // The EULA dialog is closed first, so the latest dialog after the next tap is the licence
        // dialog.
        press(DialogInterface.BUTTON_POSITIVE);
        view(R.id.aboutApp_FontLicense).performClick();
        idle();
        TextView licence = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The licence dialog must show the asset file's whole text unchanged.
        assertEquals(AssetText.read("ROBOTO_LICENSE.txt", main).toString(), licence.getText().toString());
    }
}
