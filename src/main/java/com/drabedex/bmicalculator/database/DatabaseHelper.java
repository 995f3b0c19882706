/*
 * Creates and migrates the app's SQLite schema of three tables: bmi readings, users, and whtr
 * readings, with bmi and whtr rows tied to a user by id in their user column. Each DAO constructs
 * this helper and takes a readable or writable database from it. At that point Android calls
 * onCreate for a new database file, or onUpgrade when the stored version is below
 * DATABASE_VERSION. A new database and one upgraded from below version 3 both receive the same two
 * seeded users, so ids 1 and 2 exist in either case.
 */
package com.drabedex.bmicalculator.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.resources.StringResources;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	private static String  DATABASE_NAME = "caynaxbmicalculator";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
	 * oldVersion, so each schema change needs a matching step there.
	 */
	private final static int    DATABASE_VERSION = 4;
	private SQLiteDatabase database;
	private Context context;
	public DatabaseHelper(Context context) 
	{
		// null selects the default cursor factory; the context is kept so insertDefaultUsers can
		// resolve the seeded names from string resources.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}
	
	public final synchronized void close() 
	{
		if(database != null)
		    database.close();
		super.close();
	}

	/**
	 * Runs only when no database file exists and builds the version-4 schema directly, so the
	 * onUpgrade steps are not replayed here and both paths have to end at the same tables.
	 */
	public final void onCreate(SQLiteDatabase database) 
	{
		database.execSQL(""
				+"create table bmi ("
				+"_id integer primary key autoincrement, "
				+"date integer not null, "
				+"weight integer not null, "
				+"bmi integer not null, "
				+"age integer not null, "
				+"height integer not null, "
				+"user integer not null "
				+")"
			);
		database.execSQL(""
				+"create table users ("
				+"_id integer primary key autoincrement, "
				+"name text not null, "
				+"age integer not null, "
				+"height integer not null, "
				+"sex integer not null, "
				+"flag integer not null "
				+")"
		);
		database.execSQL(""
				+"create table whtr ("
				+"_id integer primary key autoincrement, "
				+"date integer not null, "
				+"whtr integer not null, "
				+"waist integer not null, "
				+"height integer not null, "
				+"user integer not null "
				+")"
		);
		// Seeding happens within the same creation call, so a new install starts with one user
		// whose flag marks it active.
		insertDefaultUsers(database);
	}
	
	/**
	 * Inserts two users with age 26, height 170 and sex 1; the first gets flag 1, which
	 * UserDao.getActiveUser matches through flag & 1, and the second gets flag 0. Names come from
	 * string resources as resolved when this runs and are stored as plain text.
	 */
	private void insertDefaultUsers(SQLiteDatabase db)
	{
		{
			ContentValues values = new ContentValues();
			values.put("name",   StringResources.getString(R.string.defaultUser, context));
			values.put("age",    26);
			values.put("height", 170);
			values.put("sex",    1);
			values.put("flag",   1);
			db.insert("users", null, values);
		}
		{
			ContentValues values = new ContentValues();
			values.put("name",   StringResources.getString(R.string.userSetName, context));
			values.put("age",    26);
			values.put("height", 170);
			values.put("sex",    1);
			values.put("flag",   0);
			db.insert("users", null, values);
		}
	}

	/**
	 * Steps are cumulative ifs rather than else-ifs, so a version-1 database runs all three in
	 * order: it gains bmi.height (existing rows get 170), then the users table with its seed rows,
	 * then whtr. A version-3 database runs only the whtr step, and each step checks newVersion so
	 * it runs only when the target includes it.
	 */
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		if(oldVersion == 1)
		{
			if(newVersion > 1)
				db.execSQL("ALTER TABLE bmi ADD COLUMN height integer null DEFAULT 170");
		}
		if(oldVersion < 3)
		{
			if(newVersion >= 3)
			{
				db.execSQL(""
						+"create table users ("
						+"_id integer primary key autoincrement, "
						+"name text not null, "
						+"age integer not null, "
						+"height integer not null, "
						+"sex integer not null, "
						+"flag integer not null "
						+")"
				);
				insertDefaultUsers(db);
				// Existing readings are all given user 2, the second seeded row, because the users
				// table was created empty just above and autoincrement gives the two seeds ids 1
				// and 2.
				db.execSQL("ALTER TABLE bmi ADD COLUMN user integer not null DEFAULT 2");
			}
		}
		if(oldVersion < 4)
		{
			if(newVersion >= 4)
			{
				db.execSQL(""
						+"create table whtr ("
						+"_id integer primary key autoincrement, "
						+"date integer not null, "
						+"whtr integer not null, "
						+"waist integer not null, "
						+"height integer not null, "
						+"user integer not null "
						+")"
				);
			}
		}
	}
}
