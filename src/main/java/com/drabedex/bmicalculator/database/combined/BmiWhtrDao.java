/*
 * Reads the bmi and whtr readings that one user has for one exact date as a single row set.
 * openReadable has to run before queryJoined, since it fills db.
 */
package com.drabedex.bmicalculator.database.combined;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.bmicalculator.database.DatabaseHelper;

public final class BmiWhtrDao 
{
	public SQLiteDatabase db;
	public DatabaseHelper helper;
	public Context context;
	
	public BmiWhtrDao(Context context)
	{
		this.context = context.getApplicationContext();
	}
	
	public final DatabaseHelper openReadable()
	{
	    helper=new DatabaseHelper(context);
	    db = helper.getReadableDatabase();
	    return helper;
	}
	
	/**
	 * Works as a full outer join: the first SELECT keeps each bmi row with its matching whtr row
	 * or nulls, the second keeps each whtr row with its bmi row or nulls, and UNION drops the row
	 * both halves produce when both exist. The four arguments fill the placeholders in order
	 * (user, date, user, date). Column names repeat across the tables, so callers read the 13
	 * columns by index, 0 to 6 from bmi and 7 to 12 from whtr, and date must match to the
	 * millisecond, such as a noon value from BmiDao.setToNoon.
	 */
	public final Cursor queryJoined(long userId, long date)
	{
		return db.rawQuery(""
				+"SELECT "
				+"bmi._id, bmi.date, bmi.weight, bmi.bmi, bmi.age, bmi.height, bmi.user, "
				+"whtr._id, whtr.date, whtr.whtr, whtr.waist, whtr.height, whtr.user " 
				+" FROM bmi LEFT JOIN whtr ON bmi.date = whtr.date AND bmi.user = whtr.user WHERE bmi.user = ? "
				+" AND bmi.date = ? "
				+" UNION SELECT "
				+"bmi._id, bmi.date, bmi.weight, bmi.bmi, bmi.age, bmi.height, bmi.user, "
				+"whtr._id, whtr.date, whtr.whtr, whtr.waist, whtr.height, whtr.user "
				+"FROM whtr LEFT JOIN bmi ON whtr.date = bmi.date AND whtr.user = bmi.user WHERE whtr.user = ? "
				+" AND whtr.date = ? " 
				, new String[]{Long.toString(userId), Long.toString(date), Long.toString(userId), Long.toString(date)});
	}
}
