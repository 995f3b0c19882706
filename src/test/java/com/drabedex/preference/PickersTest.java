/*
 * Drives the app's pickers and preference rows the way a user would, on Robolectric, and checks
 * what they store, show and return. Each test builds its widget on a fresh activity and opens its
 * dialog with performClick. The helpers then take over: dialog() and press(int) run the main
 * looper so the posted dialog and its button listeners have run before anything is read, and
 * type() clicks keyboard keys found by their text. Time rows write to the default
 * SharedPreferences under the row key plus "_hour_" and "_minutes_", and the tests read those
 * entries back through prefs.
 */
package com.drabedex.preference;

import static com.drabedex.bmicalculator.AppTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.drabedex.bmicalculator.provider.ComponentProvider;
import com.drabedex.preference.calendar.CalendarDay;
import com.drabedex.preference.calendar.CalendarView;
import com.drabedex.preference.calendar.DayChangeListener;
import com.drabedex.preference.calendar.rules.DayIntervalRule;
import com.drabedex.preference.calendar.rules.MonthIntervalRule;
import com.drabedex.preference.calendar.selection.DateSelection;
import com.drabedex.preference.seekbar.SeekBarPreferenceView;
import com.drabedex.preference.time.Timer;
import com.drabedex.ui.picker.keyboard.KeyboardView;
import com.drabedex.ui.picker.number.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views set as its content
        // are attached and can take layout and touches.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due, which
     * lets scroll and fling animations finish; a plain idle() would only run tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Idles first because a click only posts the dialog's showing, so the latest dialog is then
     * the one just opened. The cast fails if that dialog is not an AlertDialog.
     */
    private static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks one of the dialog's buttons, such as BUTTON_POSITIVE, then idles again so work the
     * button posts, such as storing the value, is done before the test asserts.
     */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one key press per character, in order: "35" clicks the 3 key and then the 5 key. The
     * result of each press is dropped, so a character with no matching key is skipped without
     * failing.
     */
    private static void type(View keyboard, String keys) {
        for (char key : keys.toCharArray())
            press(keyboard, String.valueOf(key));
    }

    /**
     * Searches the view tree depth first for a Button whose text equals text, and clicks it. A
     * true result ends the search, so only the first match is clicked; performClick gives false
     * when the button has no click listener, and then the search goes on to later views.
     */
    private static boolean press(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text))
            return view.performClick();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (press(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Down time and event time are both the given time and x is fixed at 10, so only y and the
     * timing shape the gesture. The event goes through dispatchTouchEvent as a real touch would,
     * and it is recycled afterwards, so it must not be kept.
     */
    private static void touch(View view, int action, float y, long time) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void numberPickerSettlesOnAValueAfterADragAndAfterAFling() {
        NumberPicker picker = new NumberPicker(activity, null);
        picker.setMax(59);
        picker.setSelectedValue(10);
        FrameLayout root = new FrameLayout(activity);
        root.addView(picker);
        activity.setContentView(root);
        // One element's height in pixels; the gestures below are measured in these steps.
        float step = picker.getElementHeight();

        // This is a slow drag of 1.2 elements up over 800 ms, with no movement between the last
        // move and the lift. The picker settles on the nearest element, one past 10, and its
        // scroll returns to 0.
        long t = SystemClock.uptimeMillis();
        touch(picker, MotionEvent.ACTION_DOWN, 300, t);
        touch(picker, MotionEvent.ACTION_MOVE, 300 - step * 0.6f, t + 400);
        touch(picker, MotionEvent.ACTION_MOVE, 300 - step * 1.2f, t + 800);
        touch(picker, MotionEvent.ACTION_UP, 300 - step * 1.2f, t + 800);
        idle(2000);
        assertEquals(0, picker.getScrollY());
        assertEquals(11, picker.getValue());

        // This is a quick flick starting from the 11 left by the drag: 30 px in 10 ms, which the
        // picker treats as a fling rather than a drag.
        t = SystemClock.uptimeMillis();
        touch(picker, MotionEvent.ACTION_DOWN, 300, t);
        touch(picker, MotionEvent.ACTION_MOVE, 270, t + 10);
        touch(picker, MotionEvent.ACTION_UP, 270, t + 10);
        // The idle is longer than after the drag, so the fling's slowing down and the final settle
        // both finish.
        idle(5000);
        assertEquals(0, picker.getScrollY());
        assertTrue("a fling goes past the dragged element", (Integer) picker.getValue() > 12);
    }

    @Test
    public void ageRowGivesTheTypedValueWithinItsBounds() {
        NumberPickerPreference age = new NumberPickerPreference(activity, null);
        age.setMinValue(20);
        age.setMaxValue(116);
        age.setValue(20);
        age.performClick();
        // The keyboard is looked up in the shown dialog's window, which dialog() makes sure
        // exists.
        View content = dialog().getWindow().getDecorView();
        KeyboardView keyboard = find(content, KeyboardView.class);
        type(keyboard, "35");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(35, age.getValue());

        // Reopening builds a new dialog, so its keyboard is looked up again instead of reused.
        age.performClick();
        // 999 is above the 116 maximum, and both the value and the summary come out as 116, so
        // input past the bound is clamped instead of refused.
        type(find(dialog().getWindow().getDecorView(), KeyboardView.class), "999");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(116, age.getValue());
        assertEquals("116", age.summaryView.getText().toString());
    }

    @Test
    public void timeRowStoresHourAndMinutesAndShowsThemIn24And12HourForm() {
        // The 12/24-hour choice is read from this system setting; "24" gives the 14:05 form
        // checked below.
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "24");
        TimePreference row = new TimePreference(activity, null);
        row.setTheme(ComponentProvider.getInstance(activity));
        row.setKey("alarm");
        row.performClick();
        // Called only for its idle step, so the dialog and its time picker exist before they are
        // set.
        dialog();
        row.timePicker.setHour(14);
        row.timePicker.setMinutes(5);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(14, prefs.getInt("alarm_hour_", -1));
        assertEquals(5, prefs.getInt("alarm_minutes_", -1));
        assertEquals("14:05", row.summaryView.getText().toString());

        // The setting is read again when the summary is rebuilt: setting the same 5 minutes after
        // the switch to "12" turns 14:05 into "2:05 PM".
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "12");
        row.setMinutes(5);
        assertEquals("2:05 PM", row.summaryView.getText().toString());
    }

    @Test
    public void amPmButtonAndSetNowChangeTheTimePickerHour() {
        Settings.System.putString(activity.getContentResolver(), Settings.System.TIME_12_24, "12");
        TimePreference row = new TimePreference(activity, null);
        row.setKey("alarm");
        // In 12-hour form hour 9 shows as AM. Pressing the AM/PM button makes it PM, so the stored
        // hour is 9 + 12 = 21.
        row.setHour(9);
        row.performClick();
        dialog();
        assertFalse(row.timePicker.is24Hour);
        android.widget.Button amPm = (android.widget.Button) row.timePicker.findViewById(ViewIds.timepicker_btnAmPm);
        assertEquals("AM", amPm.getText().toString());
        amPm.performClick();
        assertEquals("PM", amPm.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(21, prefs.getInt("alarm_hour_", -1));

        row.performClick();
        dialog();
        // Set now fills the picker from the current clock, so the stored hour and minute are
        // compared with a Calendar read just after.
        row.timePicker.findViewById(ViewIds.timepicker_btnSetNow).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.HOUR_OF_DAY), prefs.getInt("alarm_hour_", -1));
        assertEquals(now.get(Calendar.MINUTE), prefs.getInt("alarm_minutes_", -1));
    }

    @Test
    public void timerKeepsMinutesAndSecondsWithinItsLimits() {
        Timer timer = new Timer(activity, null);
        // A new Timer starts at 5 minutes. Each setter clamps to the current maximum: 45 seconds
        // against a limit of 30 gives 30, and 12 minutes against 10 gives 10.
        assertEquals(5, timer.getMinutes());
        timer.setMaxSeconds(30);
        timer.setSeconds(45);
        assertEquals(30, timer.getSeconds());
        timer.setMaxMinutes(10);
        timer.setMinutes(12);
        assertEquals(10, timer.getMinutes());
    }

    @Test
    public void seekBarRowPositionAndSummaryFollowTheSlider() {
        SeekBarPreference preference = new SeekBarPreference(activity, null);
        // Android saves a view's state only when the view has an id, so without an id the save and
        // restore at the end would bring nothing back.
        preference.setId(1);
        SeekBarPreferenceView row = preference.view;
        // With the range starting at zero, the position equals the slider's progress, as 5 gives 5
        // below.
        row.startsAtZero = true;
        row.setMaxValue(10);
        // The singular text is used for exactly 1 ("1 minute") and the plural for other values ("5
        // minutes").
        row.setSingleValueSummary("minute");
        row.setMultipleValuesSummary("minutes");
        row.seekBar.setProgress(1);
        assertEquals("1 minute", row.summaryView.getText().toString());
        row.seekBar.setProgress(5);
        assertEquals(5, row.getPosition());
        assertEquals("5 minutes", row.summaryView.getText().toString());

        // In the other direction, setting the position moves the slider and rewrites the summary.
        row.setPosition(7);
        assertEquals(7, row.seekBar.getProgress());
        assertEquals("7 minutes", row.summaryView.getText().toString());

        SparseArray<Parcelable> saved = new SparseArray<Parcelable>();
        row.setPosition(3);
        // State is saved at position 3. Moving the slider to 9 and then restoring brings the
        // progress back to 3.
        preference.saveHierarchyState(saved);
        row.seekBar.setProgress(9);
        preference.restoreHierarchyState(saved);
        assertEquals(3, row.seekBar.getProgress());
    }

    /**
     * clear() zeroes every field, time of day included, so the result is local midnight of that
     * day; months are 0-based, which is why the Calendar constants are used.
     */
    private static long day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    @Test
    public void dateRulesMatchOnlyTheirDays() {
        // The start is 5000 ms into 2 March, yet midnight of 2 March still counts as the start, so
        // the rule compares days, not instants. 8 March is 6 days on, two intervals of 3, and
        // matches; 9 March is 7 days on and does not.
        DayIntervalRule everyThreeDays = new DayIntervalRule(day(2026, Calendar.MARCH, 2) + 5000, 3);
        assertTrue(everyThreeDays.check(day(2026, Calendar.MARCH, 2)).isStart);
        assertTrue(everyThreeDays.check(day(2026, Calendar.MARCH, 8)).matches);
        assertFalse(everyThreeDays.check(day(2026, Calendar.MARCH, 9)).matches);

        // The rule runs every 2 months from 15 January. 15 March is 2 months on and matches, 15
        // April is 3 months on and does not, and 16 March falls on the wrong day of the month.
        MonthIntervalRule everyTwoMonths = new MonthIntervalRule(day(2026, Calendar.JANUARY, 15), 2);
        assertTrue(everyTwoMonths.check(day(2026, Calendar.MARCH, 15)).matches);
        assertFalse(everyTwoMonths.check(day(2026, Calendar.APRIL, 15)).matches);
        assertFalse(everyTwoMonths.check(day(2026, Calendar.MARCH, 16)).matches);
        // A zero interval matches the start month only, and answers for a later month.
        assertFalse(new MonthIntervalRule(day(2026, Calendar.JANUARY, 15), 0).check(day(2026, Calendar.MARCH, 15)).matches);
    }

    @Test
    public void removingABoundaryDayTellsTheListenerAndTheView() {
        final List<Long> changed = new ArrayList<Long>();
        final List<CalendarDay> updated = new ArrayList<CalendarDay>();
        // The dates are given out of order (30, 10, 20), and the view and the listener are
        // anonymous recorders, so the test sees every call they get.
        DateSelection selection = new DateSelection(new ArrayList<Long>(Arrays.asList(30L, 10L, 20L)),
                new CalendarView() { public void updateDay(CalendarDay day) { updated.add(day); } },
                new DayChangeListener() { public void onDayChanged(long date) { changed.add(date); } });
        CalendarDay first = new CalendarDay();
        first.date = 10L;
        first.selected = true;
        // Removing 10, the earliest date, leaves [20, 30] in order with 20 as the new first date.
        // The listener hears 10 once, and the first day handed to the view is no longer selected.
        selection.removeBoundary(first, true);
        assertEquals(Arrays.asList(20L, 30L), selection.dates);
        assertEquals(20L, selection.firstDate);
        assertEquals(Arrays.asList(10L), changed);
        assertFalse(updated.get(0).selected);
    }
}
