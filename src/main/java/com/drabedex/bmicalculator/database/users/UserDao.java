/*
 * Creates and looks up rows of the users table. openWritable or openReadable has to run first; it
 * fills db and returns the helper the caller closes. getById and getActiveUser return cursors
 * already moved to their first row, and the caller closes them.
 */
package com.drabedex.bmicalculator.database.users;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.bmicalculator.database.DatabaseHelper;

public final class UserDao 
{
	public SQLiteDatabase db;
	public DatabaseHelper helper;
	private Context context;
	
	public UserDao(Context context)
	{
		this.context = context;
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
	 * New users get flag 0, so getActiveUser does not match them; sex is stored as 1 when male is
	 * true and 0 otherwise.
	 */
	public final long insert(String name, int age, double height, boolean male) 
	{
		ContentValues values = new ContentValues();
		values.put("name",   name);
		values.put("age",    age);
		values.put("height", height);
		values.put("sex",    male ? 1 : 0);
		values.put("flag",   0);
		return db.insert("users", null, values);
	}
	
	/**
	 * A distinct query on the primary key yields at most one row; a missing id closes the empty
	 * cursor and throws UserNotFoundException, otherwise the open cursor is positioned on that
	 * row.
	 */
	public final Cursor getById(long id) throws UserNotFoundException
	{
		String where  = UserColumns._ID +" = ?";
		String[] args = new String[]{Long.toString(id)};
		Cursor cursor = db.query(true, "users", UserColumns.PROJECTION, where, args, null, null, null, null);
		if(cursor == null)
		{
			throw new UserNotFoundException();
		}
		if(cursor.moveToFirst() == false)
		{
			cursor.close();
			throw new UserNotFoundException();
		}
		return cursor;
	}
	
	public final Cursor getActiveUser()
	{
		// Tests bit 0 of flag, so values such as 1 and 3 count as active while 0 and 2 do not; if
		// several rows match, the cursor rests on the first one SQLite returns.
		String where  = "flag & 1 = 1";
		Cursor cursor = db.query(true, "users", UserColumns.PROJECTION, where, null, null, null, null, null);
		// Returns null rather than an empty cursor when no user has the bit set, so callers check
		// for null before reading.
		if(cursor.moveToFirst() == false)
		{
			cursor.close();
			cursor = null;
		}
		return cursor;
	}
	
	public final Cursor getAll()
	{
		// Unlike the lookups above, the cursor is not moved to its first row, and without an
		// orderBy the row order is left to SQLite.
		return db.query("users", UserColumns.PROJECTION, null, null, null, null, null);			
	}
}
