/*
 * Checks the data layer under Robolectric: BMI and waist-to-height arithmetic from metric and
 * imperial lengths, parsing of the height, weight and waist fields with their range and format
 * messages, the user and WHtR DAOs, the upgrade from schema version one, and string lookup. Each
 * test starts from an empty database and empty preferences.
 */
package com.drabedex.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.drabedex.bmicalculator.database.DatabaseHelper;
import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.input.HeightException;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.WaistException;
import com.drabedex.bmicalculator.input.WaistInput;
import com.drabedex.bmicalculator.input.WeightException;
import com.drabedex.bmicalculator.input.WeightInput;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.units.BmiCalculator;
import com.drabedex.bmicalculator.units.LengthFactory;
import com.drabedex.bmicalculator.units.WaistHeightRatio;
import com.drabedex.bmicalculator.units.WeightFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bmiAndWhtrFromMetricAndImperialInput() {
        // 70 / 1.75² is 22.857…, so asserting 22.85 within 1e-9 pins a result cut to two decimals
        // rather than rounded to 22.86.
        assertEquals(22.85, new BmiCalculator(LengthFactory.fromCm(175), WeightFactory.fromKg(70)).calculateBmi(), 1e-9);
        // 5 ft 10 in and 154 lb are 177.8 cm and 69.85 kg.
        assertEquals(22.09, new BmiCalculator(LengthFactory.fromFeetInches(5, 10), WeightFactory.fromPounds(154)).calculateBmi(), 0.011);
        // 80 / 175 is 0.4571…, given as a percentage with two decimals.
        assertEquals(45.71, new WaistHeightRatio(LengthFactory.fromCm(80), LengthFactory.fromCm(175)).calculateRatio(), 1e-9);
        // 2 ft 11 in is 35 in and 5 ft 10 in is 70 in, so the ratio is exactly 50.0.
        assertEquals(50.0, new WaistHeightRatio(LengthFactory.fromFeetInches(2, 11), LengthFactory.fromFeetInches(5, 10)).calculateRatio(), 1e-9);
        // A zero height gives 0.0 rather than an infinite or NaN BMI.
        assertEquals(0.0, new BmiCalculator(LengthFactory.fromCm(0), WeightFactory.fromKg(70)).calculateBmi(), 0);
    }

    private EditText field(String text) {
        EditText e = new EditText(app);
        e.setText(text);
        return e;
    }

    @Test
    public void inputChecksTakeValuesInRangeAndRejectOthersWithTheirMessage() throws Exception {
        // No unit keys are stored yet, so the first checks run with the default units, in which
        // 180 is a valid height.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals(80.0, WeightInput.parseWeight(field("80"), app), 0);
        assertEquals(180.0, HeightInput.parseHeight(field("180"), prefs, app), 0);
        assertEquals(90.0, WaistInput.parseWaist(field("90"), prefs, app), 0);
        // The inch part of a feet-and-inch height takes fractions below 12; 12 itself is rejected
        // below with its own range message.
        assertEquals(11.5, HeightInput.parseHeightInch(field("11.5"), app), 0);
        // Out-of-range and unparsable input get different messages: 700 gets the kilogram range
        // text, empty text gets the incorrect-value text.
        try { WeightInput.parseWeight(field("700"), app); fail(); }
        catch (WeightException e) { assertEquals(app.getString(R.string.weightRangeTextKg), e.getMessage()); }
        try { WeightInput.parseWeight(field(""), app); fail(); }
        catch (WeightException e) { assertEquals(app.getString(R.string.err_IncorrectWeightValue), e.getMessage()); }
        try { HeightInput.parseHeightInch(field("12"), app); fail(); }
        catch (HeightException e) { assertEquals(app.getString(R.string.heightRangeTextInchInFeet), e.getMessage()); }
        try { WaistInput.parseWaist(field("abc"), prefs, app); fail(); }
        catch (WaistException e) { assertEquals(app.getString(R.string.err_IncorrectWaistValue), e.getMessage()); }

        // commit() writes at once; parseWeight takes no preferences argument, yet its range
        // changes, so it reads the unit through the context.
        prefs.edit().putString("KEY_HeightUnit2", "1").putString("KEY_WeightUnit2", "1").commit();
        assertEquals(1400.0, WeightInput.parseWeight(field("1400"), app), 0);
        // With the height unit switched, 180 is outside the range and the message is the inch one.
        try { HeightInput.parseHeight(field("180"), prefs, app); fail(); }
        catch (HeightException e) { assertEquals(app.getString(R.string.heightRangeTextInch), e.getMessage()); }
    }

    @Test
    public void newDatabaseHoldsTwoDefaultUsersTheFirstActive() throws Exception {
        UserDao dao = new UserDao(app);
        dao.openReadable();
        Cursor all = dao.getAll();
        assertEquals(2, all.getCount());
        all.close();
        // The cursor is read without a move, so getActiveUser returns it already on its row: id 1
        // with the default name.
        Cursor active = dao.getActiveUser();
        assertEquals(1, active.getLong(0));
        assertEquals(app.getString(R.string.defaultUser), active.getString(1));
        active.close();
        dao.helper.close();
    }

    @Test
    public void upgradeFromVersionOneAddsColumnsTablesAndGivesOldRowsToUserTwo() {
        // Builds a version 1 database by hand under the name the helper opens, with a bmi table
        // lacking height and user columns and one row in it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("caynaxbmicalculator"), null);
        old.execSQL("create table bmi (_id integer primary key autoincrement, date integer not null, "
                + "weight integer not null, bmi integer not null, age integer not null)");
        old.execSQL("insert into bmi (date, weight, bmi, age) values (1, 70, 22.8, 30)");
        old.setVersion(1);
        old.close();

        SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase();
        Cursor c = db.rawQuery("select height, user from bmi", null);
        assertTrue(c.moveToFirst());
        // The upgrade gives the old row height 170 and hands it to user 2, and fills users with
        // two rows.
        assertEquals(170, c.getInt(0));
        assertEquals(2, c.getInt(1));
        c.close();
        c = db.rawQuery("select count(*) from users", null);
        c.moveToFirst();
        assertEquals(2, c.getInt(0));
        c.close();
        // rawQuery throws on a missing table, so a first row here shows the upgrade created whtr.
        c = db.rawQuery("select count(*) from whtr", null);
        assertTrue(c.moveToFirst());
        c.close();
        db.close();
    }

    @Test
    public void whtrUpsertInsertsThenUpdatesTheSameDay() {
        WhtrDao dao = new WhtrDao(app);
        dao.openWritable();
        // The first upsert for date 1000 inserts and returns a positive row id; the second for
        // that date returns -2 and overwrites, leaving one row with 50.0.
        assertTrue(dao.upsert(1000L, 45.0, 80, 175, 2) > 0);
        assertEquals(-2, dao.upsert(1000L, 50.0, 87.5, 175, 2));
        Cursor c = dao.queryByUser(2);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(50.0, c.getDouble(c.getColumnIndex("whtr")), 0);
        c.close();
        dao.helper.close();
    }

    @Test
    public void stringResourcesReturnPlainTextAsItIs() {
        // Clearing the cache makes the lookup itself produce the value, not an entry cached by an
        // earlier call.
        StringResources.clearCache();
        assertEquals(app.getString(R.string.unit_kg), StringResources.getString(R.string.unit_kg, app));
    }
}
