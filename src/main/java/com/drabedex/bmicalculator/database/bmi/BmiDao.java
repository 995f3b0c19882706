/*
 * Reads and writes rows of the bmi table one user at a time. A caller first calls openWritable or
 * openReadable, which builds a new DatabaseHelper, stores its database in db and returns the
 * helper for the caller to close. insert, queryByUser and deleteByUser all use that db field. The
 * static insertNow and setToNoon only build values, pinning a reading's date to midday of the
 * current day.
 */
package com.drabedex.bmicalculator.database.bmi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.bmicalculator.database.DatabaseHelper;

import java.util.Calendar;

public final class BmiDao 
{
	public SQLiteDatabase db;
	public DatabaseHelper helper;
	private Context context;
	
	public BmiDao(Context context)
	{
		// Keeping the application context rather than the passed one avoids holding on to an
		// activity for the DAO's lifetime.
		this.context = context.getApplicationContext();
	}
	
	public final DatabaseHelper openWritable()
	{
	    helper=new DatabaseHelper(context);
	    db = helper.getWritableDatabase();
	    return helper;
	}
	
	public final DatabaseHelper openReadable()
	{
	    helper=new DatabaseHelper(context);
	    db = helper.getReadableDatabase();
	    return helper;
	}
	
	/**
	 * Returns the new row id, or -1 when the insert fails, as SQLiteDatabase.insert does; doubles
	 * stored in the integer-typed columns keep their fractional part because SQLite's affinity
	 * leaves non-integral reals as reals.
	 */
	public final long insert(long date, double weight, double bmi, int age, double height, long userId) 
	{
		ContentValues values = toContentValues(date, weight, bmi, age, height, userId);
		return db.insert("bmi", null, values);
	}
	
	private static ContentValues toContentValues(long date, double weight, double bmi, int age, double height, long userId)
	{
		ContentValues values = new ContentValues();
		values.put("date",   date);
		values.put("weight", weight);
		values.put("bmi",    bmi);
		values.put("age",    age);
		values.put("height", height);
		values.put("user",   userId);
		return values;
	}
	
	/**
	 * Inserts nothing: it returns values for a reading dated today at 12:00:00.000 local time, to
	 * be passed to an insert by the caller.
	 */
	public static ContentValues insertNow(double weight, double bmi, int age, double height, long userId)
	{
        Calendar calendar=Calendar.getInstance();
        setToNoon(calendar);
		return toContentValues(calendar.getTimeInMillis(), weight, bmi, age, height, userId);
	}
	
	/**
	 * Clearing every field below the hour gives all readings from one calendar day the same
	 * timestamp, e.g. 08:15 and 21:40 on a day both become 12:00:00.000 of that day, which is what
	 * lets BmiWhtrDao match bmi and whtr rows by equal date.
	 */
	public static void setToNoon(Calendar calendar)
    {
    	calendar.set(Calendar.HOUR_OF_DAY, 12);
    	calendar.set(Calendar.MINUTE,      0);
    	calendar.set(Calendar.SECOND,      0);
    	calendar.set(Calendar.MILLISECOND, 0);
    }
	
	public final Cursor queryByUser(long userId)
	{
		// Rows come back sorted by date, oldest first; a user with no readings gives an empty
		// cursor.
		return db.query("bmi", BmiProjection.PROJECTION, "user = ? ", new String[]{Long.toString(userId)}, null, null, "date");
	}
	
	public final long deleteByUser(long userId)
	{
		// Returns the number of rows removed, 0 when the user had none.
		return db.delete("bmi", "user = ?", new String[]{Long.toString(userId)});
	}
}
