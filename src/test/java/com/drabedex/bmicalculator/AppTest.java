/*
 * Base for screen tests. start() goes from LauncherActivity through the EULA dialog to the main
 * activity the launcher started, keeping that activity in main and its controller alongside. The
 * helpers act as a user would, tapping drawer rows, list rows and dialog buttons, and idle the
 * main looper after each step so posted work runs before the next assertion. start() must run
 * before any helper that reads main.
 */
package com.drabedex.bmicalculator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user does, from the launcher through the EULA, and works its screens.
 */
public abstract class AppTest {
    protected MainActivity main;
    protected org.robolectric.android.controller.ActivityController<? extends MainActivity> controller;

    /** A number that a query of the app's database gives. */
    protected static long count(String sql) {
        // Each call opens the database through a new helper and returns the first column of the
        // first row; a query with no rows throws at getLong.
        android.database.sqlite.SQLiteDatabase db = new com.drabedex.bmicalculator.database.DatabaseHelper(org.robolectric.RuntimeEnvironment.getApplication()).getReadableDatabase();
        android.database.Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher and, if the EULA shows, accepts it; returns the screen that opens. */
    protected MainActivity start() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        Dialog eula = ShadowDialog.getLatestDialog();
        // When no EULA dialog is showing there is nothing to accept and the launcher is read
        // directly.
        if (eula != null && eula.isShowing())
            press(DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertTrue("the launcher opened no screen", next != null);
        // A class name ending in TabletMainActivity picks the tablet screen, and any other name
        // falls back to the phone screen.
        Class<? extends MainActivity> type = next.getComponent().getClassName().endsWith("TabletMainActivity")
                ? TabletMainActivity.class : PhoneMainActivity.class;
        controller = Robolectric.buildActivity(type, next).setup();
        main = controller.get();
        idle();
        return main;
    }

    /** Waits, a bounded time, for a background load to reach the screen. */
    protected static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // At most 200 polls at 20 ms, four seconds in all, idling between polls; done is asked
        // once more after the loop, so a success on the last poll still passes.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", done.call());
    }

    /** The first view of a type in a view tree, e.g. in a dialog. */
    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, checking a view before its children, so the outermost match wins; null when
        // nothing matches.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Selects the user at a row of the Users screen with its radio button. */
    protected void selectUser(final int position) throws Exception {
        // The list fills from a background load, so the wait covers the row count, not just the
        // adapter.
        open(4); // the Users row
        final ListView list = view(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        row(list, position).findViewById(R.id.user_radSelected).performClick();
        idle();
    }

    /** The list row at position, as the list shows it. */
    protected static View row(ListView list, int position) {
        // With no view to reuse, getView builds a fresh row for that position, and clicks on it go
        // through whatever listeners the adapter binds.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the screen that the last tap started. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        // Uses the intent the last tap started; the given activity must have started one.
        T next = Robolectric.buildActivity(type, nextStarted(from)).setup().get();
        idle();
        return next;
    }

    /** Types into a text row through its dialog, as a user does. */
    protected static void edit(com.drabedex.preference.EditTextPreference field, String text) {
        // The click opens the preference's dialog, and the text goes into its EditText before OK
        // is pressed.
        field.performClick();
        idle();
        field.getEditText().setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    protected static void press(int button) {
        // Idling first lets a dialog opened by the last action show; the latest dialog must be an
        // AlertDialog or the cast throws.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** Taps a row of the drawer (or of the tablet's side list). */
    protected void open(int row) {
        ListView list = (ListView) main.findViewById(R.id.left_drawer);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    protected Fragment screen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_layDetails);
    }

    protected <T extends View> T view(int id) {
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // result is used.
        return (T) main.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        idle();
    }

    /** The options menu as Android prepares it before showing it. */
    protected Menu menu() {
        // The PopupMenu only supplies an empty Menu; create runs before prepare, in Android's
        // order, so visibility set during prepare is what the caller sees.
        Menu menu = new PopupMenu(main, main.findViewById(R.id.main_layDetails)).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onPrepareOptionsMenu(menu);
        return menu;
    }

    protected void choose(int itemId) {
        main.onOptionsItemSelected(menu().findItem(itemId));
        idle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected void setPreference(String key, String value) {
        // Before start() there is no main, so the application context is used and preferences can
        // shape the first screen; commit writes before returning.
        PreferenceManager.getDefaultSharedPreferences(main != null ? main : org.robolectric.RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }
}
