/*
 * Drives the record screens end to end through AppTest: a saved BMI in history and charts, editing
 * and deleting that entry, adding, choosing, editing and deleting users with their input checks,
 * backup with delete-all and restore, and the values charts show on tap. WHtR rows written
 * straight through WhtrDao use a height of 170, and the expected numbers below work out at 170 cm.
 */
package com.drabedex.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.preference.EditTextPreference;
import com.drabedex.ui.chart.number.NumberChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsScreensTest extends AppTest {
    /**
     * Drawer row indexes in the order the drawer lists its screens.
     */
    private static final int BMI = 0, WHTR = 1, CHARTS = 2, HISTORY = 3, USERS = 4;

    /**
     * The list of whichever screen shows: History and Users both use android.R.id.list.
     */
    private ListView list() {
        return (ListView) main.findViewById(android.R.id.list);
    }

    /** A WHtR row of a user 170 cm tall, written as the app's own DAO writes it. */
    private void insertWhtr(long date, double whtr, double waist, long user) {
        WhtrDao dao = new WhtrDao(main);
        dao.openWritable();
        dao.insert(date, whtr, waist, 170, user);
        dao.helper.close();
    }

    @Test
    public void savedBmiShowsInHistoryAndChartsAndItsEntryCanBeUpdatedAndDeleted() throws Exception {
        start();
        // Another user's WHtR on the same day stays out of this user's entry.
        java.util.Calendar noon = java.util.Calendar.getInstance();
        // The timestamp comes from BmiDao.setToNoon on today's calendar, so this user-1 row is
        // dated today like the BMI saved below.
        com.drabedex.bmicalculator.database.bmi.BmiDao.setToNoon(noon);
        insertWhtr(noon.getTimeInMillis(), 50, 85, 1);
        selectUser(1);
        open(BMI);
        type(R.id.bmi_edtWeight, "70");
        choose(R.id.mainMenu_SaveBmi);
        open(HISTORY);
        waitFor(() -> list().getAdapter().getCount() == 1);
        View entry = row(list(), 0);
        // 24.22 is 70 kg over 1.70 m squared.
        assertEquals("24.22", ((TextView) entry.findViewById(R.id.bmiHistory_txtBmiValue)).getText().toString());
        // A day with a BMI only shows no WHtR.
        assertEquals(View.GONE, entry.findViewById(R.id.bmiHistory_txtWhtrValue).getVisibility());
        open(CHARTS);
        // One saved day gives the BMI chart a series of one point.
        assertEquals(1, ((NumberChartView) view(R.id.charts_chartBmi)).getSeriesLength());

        open(HISTORY);
        waitFor(() -> list().getAdapter().getCount() == 1);
        // Changing the weight to 80 recomputes the shown BMI at once, 80 / 1.7² = 27.68, and
        // Update writes it for user 2 and finishes the activity.
        row(list(), 0).performClick();
        EditHistoryActivity edit = follow(main, EditHistoryActivity.class);
        edit(((EditTextPreference) edit.findViewById(R.id.bmiHistory_edtWeight)), "80");
        assertEquals("27.68", ((TextView) edit.findViewById(R.id.bmiHistory_txtBmiResult)).getText().toString());
        edit.findViewById(R.id.history_btnUpdate).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(1, count("select count(*) from bmi where weight = 80 and bmi = 27.68 and user = 2"));

        // Going to BMI and back shows History again before the row is tapped for deletion.
        open(BMI);
        open(HISTORY);
        waitFor(() -> list().getAdapter().getCount() == 1);
        row(list(), 0).performClick();
        edit = follow(main, EditHistoryActivity.class);
        // Delete needs the positive button; then the activity finishes and the table is empty.
        edit.findViewById(R.id.history_btnDelete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        assertEquals(0, count("select count(*) from bmi"));
    }

    /**
     * UserActivity has its own message strip, so the activity to read is passed in.
     */
    private String message(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.bmi_ctrlMessageInformer)).getText().toString();
    }

    @Test
    public void userIsAddedSelectedEditedAndDeletedWithItsChecks() throws Exception {
        start();
        open(USERS);
        view(R.id.users_btnAdd).performClick();
        UserActivity add = follow(main, UserActivity.class);
        // Save is refused with userSetName while the name is empty, then with ageRangeText at age
        // 117; at 40 it saves and closes.
        edit((EditTextPreference) add.findViewById(R.id.bmiUser_edtName), "");
        add.findViewById(R.id.user_btnSaveUpdate).performClick();
        assertEquals(main.getString(R.string.userSetName), message(add));
        edit((EditTextPreference) add.findViewById(R.id.bmiUser_edtName), "Bob");
        ((com.drabedex.preference.NumberPickerPreference) add.findViewById(R.id.bmiUser_pckAge)).setValue(117);
        add.findViewById(R.id.user_btnSaveUpdate).performClick();
        assertEquals(main.getString(R.string.ageRangeText), message(add));
        ((com.drabedex.preference.NumberPickerPreference) add.findViewById(R.id.bmiUser_pckAge)).setValue(40);
        add.findViewById(R.id.user_btnSaveUpdate).performClick();
        assertTrue(add.isFinishing());
        assertEquals(1, count("select count(*) from users where name = 'Bob' and age = 40"));

        open(BMI);
        // Row 2 is the new user, id 3: choosing it stores 3 under KEY_User, and its sex shows as
        // male though none was set here.
        selectUser(2);
        assertEquals(main.getString(R.string.sex_male), ((TextView) row(list(), 2).findViewById(R.id.user_txtSexValue)).getText().toString());
        assertEquals(3, main.getSharedPreferences(main.getPackageName() + "_preferences", 0).getLong("KEY_User", 0));
        row(list(), 2).performClick();
        UserActivity change = follow(main, UserActivity.class);
        // The same screen opened on an existing user updates it: height becomes 181.
        edit((EditTextPreference) change.findViewById(R.id.bmiUser_edtHeight), "181");
        change.findViewById(R.id.user_btnSaveUpdate).performClick();
        assertEquals(1, count("select count(*) from users where name = 'Bob' and height = 181"));

        open(BMI);
        selectUser(2);
        row(list(), 2).performClick();
        UserActivity delete = follow(main, UserActivity.class);
        // Delete also needs confirmation; afterwards no user named Bob is left.
        delete.findViewById(R.id.user_btnDelete).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(delete.isFinishing());
        assertEquals(0, count("select count(*) from users where name = 'Bob'"));
    }

    @Test
    public void deleteAllDataThenRestoreBringsBackTheBackedUpEntriesAndUsers() throws Exception {
        start();
        selectUser(1);
        open(WHTR);
        // For user 2, 85 / 170 = 0.5, stored as 50, the value the restore is checked for.
        type(R.id.whtr_edtWaist, "85");
        choose(R.id.mainMenu_SaveWhtr);
        open(USERS);
        waitFor(() -> list().getAdapter().getCount() == 2);
        // Backup needs the positive button and reports the written path in the strip.
        view(R.id.users_btnBackup).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // The message keeps the space after its colon.
        waitFor(() -> message(main).startsWith("The history was backed up to: /"));

        // Delete all data leaves only the default user.
        view(R.id.users_btnDeleteAll).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("select count(*) from whtr"));
        assertEquals(1, count("select count(*) from users"));
        // The users screen is left before the restore's background work starts.
        java.util.List<Runnable> held = new java.util.ArrayList<Runnable>();
        // AsyncTask work is collected into held instead of run; held.get(0) is the restore's task,
        // run by hand once BMI shows.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(held::add);
        view(R.id.users_btnRestore).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        open(BMI);
        held.get(0).run();
        // The restore brings back the WHtR row and the second user after the users screen is gone.
        waitFor(() -> count("select count(*) from whtr where whtr = 50") == 1);
        assertEquals(2, count("select count(*) from users"));
    }

    /**
     * Finds where point index of the first series is drawn: x adds the layout's left edge, its
     * offset and the point's x; y adds only the top edge to the point's y. An ACTION_DOWN there
     * shows the canvas toast, whose first text is returned.
     */
    private static String tap(NumberChartView chart, int index) {
        com.drabedex.ui.chart.layout.ChartLayout layout = chart.getChartViewInfo();
        com.drabedex.ui.chart.point.ChartPoint point = layout.series.get(0).getPoint(index);
        float x = layout.bounds.left + layout.offset + point.x, y = layout.bounds.top + point.y;
        chart.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        return chart.getCanvasToast().content.texts.get(0);
    }

    @Test
    public void tappingASecondWhtrPointShowsItsOwnValue() throws Exception {
        start();
        // The timestamps differ by 86,400,000 ms, one day; the second point must show 52.25, not
        // the first's value.
        insertWhtr(1767268800000L, 47.5, 80, 2);
        insertWhtr(1767355200000L, 52.25, 88, 2);
        selectUser(1);
        open(CHARTS);
        assertTrue(tap((NumberChartView) view(R.id.charts_chartWhtr), 1).endsWith(" : 52.25"));
    }

    @Test
    public void waistChartPlotsInchesWhenItsLabelSaysInches() throws Exception {
        start();
        // Height unit "1" puts the waist chart in inches: 84 cm / 2.54 = 33.07; 49.41 is 84 / 170.
        setPreference("KEY_HeightUnit2", "1");
        insertWhtr(1767268800000L, 49.41, 84, 2);
        selectUser(1);
        open(CHARTS);
        assertTrue(tap((NumberChartView) view(R.id.charts_chartWaist), 0).endsWith(" : 33.07"));
    }
}
