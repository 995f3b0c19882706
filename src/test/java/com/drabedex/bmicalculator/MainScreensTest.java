/*
 * Drives the main screens end to end through the AppTest helpers: the licence dialog at launch,
 * moving rows written before start to a copy user, drawer navigation and back, saving BMI per day
 * and user, deleting history, the outgoing link, the rate prompt, the tablet layout and the ad
 * strip. Data a test needs is written before start() or typed into the screens, and counts are
 * read back from the database with SQL.
 */
package com.drabedex.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.fragments.BmiFragment;
import com.drabedex.bmicalculator.fragments.ChartsFragment;
import com.drabedex.bmicalculator.fragments.CountryDataFragment;
import com.drabedex.bmicalculator.fragments.HistoryFragment;
import com.drabedex.bmicalculator.fragments.SettingsFragment;
import com.drabedex.bmicalculator.fragments.UsersFragment;
import com.drabedex.bmicalculator.fragments.WhtrInputFragment;
import com.drabedex.utils.device.FileMarkerChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AppTest {
    /**
     * Drawer row indexes, matching the order of the screens array in the drawer test.
     */
    private static final int BMI = 0, HISTORY = 3;

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Text of the BMI screen's message strip, where saves and refusals are reported.
     */
    private String message() {
        return text(R.id.bmi_ctrlMessageInformer);
    }

    @Test
    public void eulaGatesTheStartAndASecondStartSkipsIt() {
        // A first launch shows the dialog; declining finishes the launcher without starting any
        // activity.
        LauncherActivity declined = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
        assertNull(nextStarted(declined));

        start();
        assertTrue(main instanceof PhoneMainActivity);
        assertTrue(screen() instanceof BmiFragment);
        // Reset so getLatestDialog is null unless the second launch shows a dialog; after start(),
        // none appears and PhoneMainActivity is started directly.
        ShadowDialog.reset();
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PhoneMainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void rowsOfThePreviousVersionMoveToACopyUser() {
        // A user-1 row written before the app starts: 70 kg at 170 cm gives 24.22 (70 / 1.7²). On
        // start it moves to a new user named as a copy, which becomes the active one shown in the
        // title.
        BmiDao old = new BmiDao(app());
        old.openWritable();
        old.insert(1767268800000L, 70, 24.22, 30, 170, 1);
        old.helper.close();
        start();
        assertEquals(1, count("select count(*) from users where name = 'Guest (copy from previous app version)'"));
        assertEquals(1, count("select count(*) from bmi b join users u on b.user = u._id where u.name like 'Guest (copy%'"));
        assertEquals("Guest (copy from previous app version)", text(R.id.main_txtUser));
    }

    @Test
    public void eachDrawerRowShowsItsScreenAndBackReturnsToBmi() {
        start();
        // Must follow R.array.navigationTabs, since row i is checked against titles[i].
        Class<?>[] screens = {BmiFragment.class, WhtrInputFragment.class, ChartsFragment.class, HistoryFragment.class,
                UsersFragment.class, CountryDataFragment.class, SettingsFragment.class};
        String[] titles = main.getResources().getStringArray(R.array.navigationTabs);
        for (int row = 0; row < screens.length; row++) {
            open(row);
            assertEquals(screens[row], screen().getClass());
            assertEquals(titles[row], main.getSupportActionBar().getTitle().toString());
        }
        // The first back returns to BMI and keeps the activity; only a back from BMI finishes it.
        main.onBackPressed();
        idle();
        assertTrue(screen() instanceof BmiFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void saveBmiTwiceTheSameDayKeepsOneRowAndTheDefaultUserCannotSave() throws Exception {
        start();
        type(R.id.bmi_edtHeight, "175");
        type(R.id.bmi_edtWeight, "70");
        choose(R.id.mainMenu_SaveBmi);
        // The default user is refused with its name put into {0}, and no row is written.
        assertEquals(main.getString(R.string.bmiStore_SetDifferentUser).replace("{0}", "Guest"), message());
        assertEquals(0, count("select count(*) from bmi"));
        // The guest's history screen runs no loader, also when it comes back.
        open(HISTORY);
        controller.pause().resume();
        assertNull(screen().getLoaderManager().getLoader(1));

        // List row 1 is the second user, whose id is 2 as the counts below show.
        selectUser(1);
        open(BMI);
        type(R.id.bmi_edtWeight, "70");
        choose(R.id.mainMenu_SaveBmi);
        assertEquals(main.getString(R.string.bmiDataForTodayWasSaved), message());
        // A second save on the same day updates instead of inserting: one row in all, now with
        // weight 72.
        type(R.id.bmi_edtWeight, "72");
        choose(R.id.mainMenu_SaveBmi);
        assertEquals(main.getString(R.string.bmiValueForTodayWasUpdated), message());
        assertEquals(1, count("select count(*) from bmi where user = 2 and weight = 72"));
        assertEquals(1, count("select count(*) from bmi"));
    }

    @Test
    public void deleteHistoryEmptiesTheListAfterConfirmation() throws Exception {
        start();
        selectUser(1);
        open(BMI);
        type(R.id.bmi_edtWeight, "70");
        choose(R.id.mainMenu_SaveBmi);
        open(HISTORY);
        final ListView list = view(android.R.id.list);
        // The list fills in the background, so the test waits for its one row before using the
        // menu.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(menu().findItem(R.id.mainMenu_DeleteHistory).isVisible());
        choose(R.id.mainMenu_DeleteHistory);
        // Rows go only after the confirmation's positive button; the empty view then shows.
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, view(android.R.id.empty).getVisibility());
        assertEquals(0, count("select count(*) from bmi"));
    }

    @Test
    public void followUsOpensTheBrowser() {
        start();
        // The item starts a view intent; its action and address are checked.
        choose(R.id.mainMenu_followUs_onTwitter);
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://twitter.com/exampleapps", browser.getDataString());
    }

    @Test
    public void ratePromptAppearsAfterTenStartsAndAWeekAndEachButtonDoesItsJob() {
        // The prompt's state is in preference file abcd; abcdef is set to 8 and abcdefg to a time
        // eight days back (8 × 86,400,000 ms).
        SharedPreferences rate = app().getSharedPreferences("abcd", Context.MODE_PRIVATE);
        long weekAgo = System.currentTimeMillis() - 8 * 86400000L;
        rate.edit().putLong("abcdef", 8).putLong("abcdefg", weekAgo).commit();
        start();
        // With abcdef at 8 no rate prompt shows on this start; any other dialog, or none, passes.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().equals(main.getString(R.string.RateInfo)));

        // The next start shows it, and its neutral button sets abcdef back to 0.
        start();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, rate.getLong("abcdef", -1));

        rate.edit().putLong("abcdef", 9).putLong("abcdefg", weekAgo).commit();
        start();
        // The positive button opens the store page of this package and sets abcde to true.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(nextStarted(main).getDataString().endsWith("details?id=com.drabedex.bmicalculator"));
        assertTrue(rate.getBoolean("abcde", false));

        rate.edit().putBoolean("abcde", false).putLong("abcdef", 9).putLong("abcdefg", weekAgo).commit();
        start();
        // The negative button also sets abcde to true; the reset then shows that a further start
        // opens no dialog at all.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(rate.getBoolean("abcde", false));
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void aLargeScreenOpensTheTabletScreen() {
        // The xlarge qualifier makes start() open TabletMainActivity, reached through the same
        // drawer indexes.
        start();
        assertTrue(main instanceof TabletMainActivity);
        assertTrue(screen() instanceof BmiFragment);
        open(HISTORY);
        assertTrue(screen() instanceof HistoryFragment);
    }

    @Test
    public void withTheMarkerOnlyHouseAdsLoadAndTheHouseImageOpensAStorePage() throws Exception {
        // With the marker file present at start, the ad strip is visible.
        File marker = new File(Environment.getExternalStorageDirectory(), FileMarkerChecker.MARKER_FILE);
        marker.getParentFile().mkdirs();
        assertTrue(marker.createNewFile());
        start();
        final ViewGroup strip = view(R.id.main_laySlidingMenu);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // Nothing answers on this machine for the house-ad list, so the strip falls back to the house image.
        waitFor(() -> strip.findViewById(R.id.e) != null && strip.findViewById(R.id.d) == null);
        // View c never appears in this mode; a click on e starts a view intent for a store page of
        // a com.drabedex package.
        assertNull(strip.findViewById(R.id.c));
        strip.findViewById(R.id.e).performClick();
        assertTrue(nextStarted(main).getDataString().startsWith("https://market.android.com/details?id=com.drabedex."));
    }

    @Test
    public void onlineTheAdNetworksFallThroughToHouseAdsOrAppBrain() throws Exception {
        start();
        final ViewGroup strip = view(R.id.main_laySlidingMenu);
        // Without the marker, the wait ends once neither c nor b is in the strip and f or e is.
        waitFor(() -> strip.findViewById(R.id.c) == null && strip.findViewById(R.id.b) == null
                && (strip.findViewById(R.id.f) != null || strip.findViewById(R.id.e) != null));
    }
}
