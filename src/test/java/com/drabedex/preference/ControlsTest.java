/*
 * Checks the custom preference rows, dialog fragments and message strip on a bare
 * FragmentActivity, with a fresh Host per test. Rows are built in code with a key, their dialogs
 * are reached as the latest shown dialog, and each answer is checked in the default
 * SharedPreferences and in the keys the change listener collects. The main looper is idled by
 * hand, so posted work such as showing and dismissing dialogs or a timed hide runs only when the
 * test asks.
 */
package com.drabedex.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.drabedex.bmicalculator.AppTest;
import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.fragments.dialogs.ConfirmDialog;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.fragments.dialogs.DialogResultListener;
import com.drabedex.bmicalculator.fragments.dialogs.EulaDialog;
import com.drabedex.bmicalculator.provider.ComponentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /** A screen that hears dialog answers, as the app's screens do. */
    public static class Host extends FragmentActivity implements DialogResultListener {
        /**
         * Each answer is kept as "ok tag", so one list shows order, result and which dialog gave
         * it.
         */
        final List<String> answers = new ArrayList<String>();

        @Override
        public void onDialogResult(boolean ok, DialogFragment dialog) {
            answers.add(ok + " " + dialog.getTag());
        }
    }

    private Host activity;
    private SharedPreferences prefs;
    /**
     * Keys reported by the listener, in order; tests read their count or toString.
     */
    private final List<String> changes = new ArrayList<String>();
    private final SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences p, String key) {
            changes.add(key);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Host.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /**
     * Runs everything queued on the main looper; DialogFragment shows and dismissals are posted,
     * not immediate.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a dialog whose show is still queued is the one returned.
     */
    private static AlertDialog latestDialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idles after the click so work it posts has run before the test asserts.
     */
    private static void press(int button) {
        latestDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void textFieldEditIsStoredAndReported() {
        EditTextPreference row = new EditTextPreference(activity, null);
        row.setTheme(ComponentProvider.getInstance(activity));
        // setText fills the dialog's field before any dialog is shown.
        row.setText("70");
        assertEquals("70", row.getEditText().getText().toString());
        row.setKey("a");
        row.setOnPreferenceChangedListener(listener);
        row.performClick();
        latestDialog();
        row.getEditText().setText("72.5");
        // Positive stores the field under key a, shows it as the row's text and reports one
        // change.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("72.5", prefs.getString("a", null));
        assertEquals("72.5", row.getText().toString());
        assertEquals("[a]", changes.toString());

        row.performClick();
        latestDialog();
        row.getEditText().setText("99");
        // Negative drops the edit: the field goes back to 72.5 and no second change is reported.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("72.5", row.getEditText().getText().toString());
        assertEquals(1, changes.size());
    }

    @Test
    public void listChoiceIsStoredAndShownAsSummary() {
        ListPreference row = new ListPreference(activity, null);
        row.setKey("KEY_WeightUnit2");
        row.setEntries(new String[] {"kg", "lb"});
        row.setEntryValues(new String[] {"0", "1"});
        row.setValue("0");
        row.setOnPreferenceChangedListener(listener);
        // The summary shows the entry for the current value: value 0 shows kg.
        assertEquals("kg", row.summaryView.getText().toString());
        row.performClick();
        ListView choices = AppTest.find(latestDialog().getWindow().getDecorView(), ListView.class);
        // Checking index 1 and pressing positive stores the entry value 1, not the label, and the
        // summary becomes lb.
        choices.setItemChecked(1, true);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", row.getValue());
        assertEquals("1", prefs.getString("KEY_WeightUnit2", null));
        assertEquals("lb", row.summaryView.getText().toString());
        assertEquals("[KEY_WeightUnit2]", changes.toString());
    }

    @Test
    public void toggleIsStoredAndLoadedAgainBySetKey() {
        prefs.edit().putBoolean("f", true).commit();
        TogglePreference row = new TogglePreference(activity, null);
        row.setTheme(ComponentProvider.getInstance(activity));
        row.setKey("f");
        row.setOnPreferenceChangedListener(listener);
        // The stored true is loaded when setKey is called, so the first click flips it to false.
        row.performClick();
        assertFalse(prefs.getBoolean("f", true));
        assertEquals("[f]", changes.toString());
        row.performClick();
        assertTrue(prefs.getBoolean("f", false));
        // A new row on the same key loads the stored true, not a default, so its click turns it to
        // false.
        TogglePreference again = new TogglePreference(activity, null);
        again.setKey("f");
        again.performClick();
        assertFalse(prefs.getBoolean("f", true));
    }

    @Test
    public void preferenceTapReachesItsListener() {
        Preference row = new Preference(activity, null);
        final int[] taps = {0};
        row.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick() {
                taps[0]++;
                return true;
            }
        });
        row.performClick();
        // A null listener stops clicks being reported, so only the first of the two clicks counts.
        row.setOnPreferenceClickListener(null);
        row.performClick();
        assertEquals(1, taps[0]);
    }

    @Test
    public void confirmDialogAnswersReachTheActivityWithTheTag() {
        // Each answer reaches the host with the tag its dialog was shown under, in the order
        // given.
        ConfirmDialog.newInstance("Delete", "Are you sure?").show(activity.getSupportFragmentManager(), DialogKeys.TAG_DELETE_USER);
        press(DialogInterface.BUTTON_POSITIVE);
        ConfirmDialog.newInstance("Backup", "Are you sure?").show(activity.getSupportFragmentManager(), DialogKeys.TAG_BACKUP_HISTORY);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[true " + DialogKeys.TAG_DELETE_USER + ", false " + DialogKeys.TAG_BACKUP_HISTORY + "]", activity.answers.toString());
    }

    @Test
    public void eulaButtonAcceptsAndStoresIt() {
        new EulaDialog().show(activity.getSupportFragmentManager(), DialogKeys.eulaTag);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.findViewById(android.R.id.message) != null);
        // Accepting stores eula.accepted in the eula file, reports true to the host and leaves the
        // activity running.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.getSharedPreferences("eula", 0).getBoolean("eula.accepted", false));
        assertEquals("[true " + DialogKeys.eulaTag + "]", activity.answers.toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void warningHidesAfterItsTime() {
        MessageInformer informer = new MessageInformer(activity, null);
        // The warning stays 4000 ms: still visible at 3900, gone 200 ms later at 4100.
        informer.showWarning("Too heavy", 4000L);
        assertEquals(View.VISIBLE, informer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(View.VISIBLE, informer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, informer.getVisibility());
    }
}
