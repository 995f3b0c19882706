/*
 * Writes and reads whtr readings. openWritable has to run before the other instance methods
 * because it fills db, and no readable variant exists here. upsert keeps one reading per user and
 * date by updating a matching row, while insert adds a row on every call.
 */
package com.drabedex.bmicalculator.database.whtr;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.bmicalculator.database.DatabaseHelper;

public final class WhtrDao 
{
	public SQLiteDatabase db;
	public DatabaseHelper helper;
	public Context context;
	
	public WhtrDao(Context context)
	{
		this.context = context;
	}
	
	public final DatabaseHelper openWritable()
	{
	    helper=new DatabaseHelper(context);
	    db = helper.getWritableDatabase();
	    return helper;
	}
	
	/**
	 * Covers every column but _id, which SQLite assigns on insert; when used for update it
	 * rewrites date and user with the same values used to find the row.
	 */
	private static ContentValues toContentValues(long date, double whtr, double waist, double height, long user)
	{
		ContentValues values = new ContentValues();
		values.put("date",   date);
		values.put("whtr",   whtr);
		values.put("waist",  waist);
		values.put("height", height);
		values.put("user",   user);
		return values;
	}
	
	public final long insert(long date, double whtr, double waist, double height, long user)
	{
		return db.insert("whtr", null, toContentValues(date, whtr, waist, height, user));
	}
	
	// Returns -2 when an existing entry for the date and user was updated
	public final long upsert(long date, double whtr, double waist, double height, long user)
	{
		// Looks first for a row with the same date and user; the date matches only when it is the
		// identical millisecond value, such as a noon timestamp.
		String where = "date = ? AND user = ?";
		String[] args = new String[]{Long.toString(date), Long.toString(user)};
		Cursor cursor = db.query(true, "whtr", WhtrProjection.PROJECTION, where, args, null, null, null, null);
		// When a match exists, every matching row is overwritten and -2 is returned, a value no
		// autoincrement id or failed insert (-1) produces; otherwise a new row's id or -1 is
		// returned. The cursor is closed on both branches.
		if(cursor.moveToFirst())
		{			
			ContentValues values = toContentValues(date, whtr, waist, height, user);
			db.update("whtr", values, "date=? AND user=?", new String[]{Long.toString(date), Long.toString(user)});
			cursor.close();
			return -2;
		}
		else
		{
			cursor.close();
			ContentValues values = toContentValues(date, whtr, waist, height, user);
			return db.insert("whtr", null, values);
		}
	}
	
	public final Cursor queryByUser(long userId)
	{
		// Sorted by date, oldest first; empty for a user with no readings.
		return db.query("whtr", WhtrProjection.PROJECTION, "user = ? ", new String[]{Long.toString(userId)}, null, null, "date");
	}
	
	public final long deleteByUser(long userId)
	{
		// Returns the number of rows removed, 0 when the user had none.
		return db.delete("whtr", "user = ?", new String[]{Long.toString(userId)});
	}
}
