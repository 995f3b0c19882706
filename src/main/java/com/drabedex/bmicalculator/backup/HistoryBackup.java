/*
 * Writes all users, BMI records and WHtR records into one indented UTF-8 XML file on external
 * storage. It returns a user-facing message instead of throwing. backupHistory creates the
 * directory and file, opens a stream, and writes a root element that holds a users section and
 * then a history section. Each writer helper opens its own database connection, walks a cursor,
 * emits one element per row, and then closes the cursor and the helper. File-creation failures
 * return a message naming the path. Any failure while writing returns a generic error message.
 */
package com.drabedex.bmicalculator.backup;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.util.Xml;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.database.DatabaseHelper;
import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.database.bmi.BmiProjection;
import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.database.whtr.WhtrProjection;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.users.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

public final class HistoryBackup{
	/**
	 * On success it returns the success text followed directly by the absolute path, with no
	 * separator added. The result of mkdirs is ignored, so a missing directory shows up as a
	 * createNewFile failure.
	 */
	public static String backupHistory(Context context){
		(new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append(
				"/Examplesoft/BMIcalculator").toString())).mkdirs();
		File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append(
				"/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history.xml").toString());

		try{
			// createNewFile returns false without throwing when the file already exists, so an
			// earlier backup is reused.
			file.createNewFile();
		}catch(IOException io){
			return StringResources.getString(R.string.errCouldNotCreateFile, context)
					+ " " +
					Environment.getExternalStorageDirectory() + "/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history" +
					".xml";
		}

		FileOutputStream out = null;
		try{
			// FileOutputStream truncates an existing file, so each backup replaces the previous
			// contents.
			out = new FileOutputStream(file);
		}catch(FileNotFoundException fnfe){
			return StringResources.getString(R.string.errCouldNotCreateFileStream, context)
					+ " " +
					Environment.getExternalStorageDirectory() + "/Examplesoft/BMIcalculator/examplesoftbmicalculator_-_history" + ".xml";
		}

		org.xmlpull.v1.XmlSerializer xml = Xml.newSerializer();

		try{
			xml.setOutput(out, "UTF-8");
			// Writes the XML declaration with standalone set to true and the encoding given to
			// setOutput.
			xml.startDocument(null, true);
			// If the serializer rejects this feature, the exception goes to the generic catch and
			// no backup is reported.
			xml.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

			// Users are written before any history entries, and BMI rows come before WHtR rows
			// inside the history element.
			xml.startTag(null, "caynaxbmicalculator");
			xml.startTag(null, "users");
			writeUsers(xml, context);
			xml.endTag(null, "users");
			xml.startTag(null, "history");
			writeBmiRecords(xml, context);
			writeWhtrRecords(xml, context);
			xml.endTag(null, "history");
			xml.endTag(null, "caynaxbmicalculator");

			xml.endDocument();
			// Flushes the serializer's buffered output to the stream before the stream is closed.
			xml.flush();
			out.close();
			return StringResources.getString(R.string.historyWasBackedUpTo, context) + file.getAbsolutePath();
		}catch(Exception e){
			// The stream is always non-null here, because a failure to open it returned earlier.
			try{out.close();}catch(IOException ioe){}
			return StringResources.getString(R.string.errCouldNotBackupHistory, context);
		}
	}
	
	/**
	 * Opens a readable user DAO and writes one user element for each row that passes the flag
	 * test.
	 */
	private static void writeUsers(org.xmlpull.v1.XmlSerializer xml, Context context) throws IOException{
		UserDao userDao = new UserDao(context);
		userDao.openReadable();
		
		Cursor cursor = userDao.getAll();
		User user;
		if(cursor.moveToFirst()){
			do{
				// Skips users whose flag column (index 5) has bit 1 set. For example, flag 3 is
				// skipped and flag 2 is written. The delete-all action in DialogResultHandler
				// preserves the same users.
				if ((cursor.getLong(5) & 1) == 0){
					user = new User();
					user.fillFrom(cursor);
					xml.startTag(null, "user");
					xml.startTag(null, "_id");
					xml.text(Long.toString(user.userId));
					xml.endTag(null, "_id");
					xml.startTag(null, "name");
					xml.text(user.name);
					xml.endTag(null, "name");
					xml.startTag(null, "age");
					xml.text(Integer.toString(user.age));
					xml.endTag(null, "age");
					xml.startTag(null, "height");
					xml.text(Double.toString(user.height));
					xml.endTag(null, "height");
					xml.startTag(null, "sex");
					// Sex is written as "1" for male and "0" otherwise.
					xml.text(user.male?"1":"0");
					xml.endTag(null, "sex");
					xml.startTag(null, "flag");
					xml.text(Long.toString(user.flags));
					xml.endTag(null, "flag");
					xml.endTag(null, "user");
				}
			}while(cursor.moveToNext());
		}
		
		cursor.close();
		userDao.helper.close();
	}
	
	/**
	 * Writes BMI rows by cursor position: columns 1 to 6 become date, weight, bmi, age, height and
	 * user. Column 0 is not written.
	 */
	private static void writeBmiRecords(org.xmlpull.v1.XmlSerializer xml, Context context) throws IOException
		{
		BmiDao bmiDao = new BmiDao(context);
		bmiDao.openReadable();
		// Rows are ordered by the date column in ascending order.
		Cursor cursor = bmiDao.db.query("bmi", BmiProjection.PROJECTION, null, null, null,
										null, "date");
		if (cursor.moveToFirst()) {
			do {
				xml.startTag(null, "bmi");
				xml.startTag(null, "date");
				xml.text(cursor.getString(1));
				xml.endTag(null, "date");
				xml.startTag(null, "weight");
				xml.text(cursor.getString(2));
				xml.endTag(null, "weight");
				xml.startTag(null, "bmi");
				xml.text(cursor.getString(3));
				xml.endTag(null, "bmi");
				xml.startTag(null, "age");
				xml.text(cursor.getString(4));
				xml.endTag(null, "age");
				xml.startTag(null, "height");
				xml.text(cursor.getString(5));
				xml.endTag(null, "height");
				xml.startTag(null, "user");
				xml.text(cursor.getString(6));
				xml.endTag(null, "user");
				xml.endTag(null, "bmi");
			} while (cursor.moveToNext());
		}
		cursor.close();
		bmiDao.helper.close();
	}
	
	/**
	 * Assigns the DAO's helper and db fields directly instead of calling an open method, then
	 * writes columns 1 to 5 as date, whtr, waist, height and user, ordered by date.
	 */
	private static void writeWhtrRecords(org.xmlpull.v1.XmlSerializer xml, Context context) throws IOException{
		WhtrDao whtrDao = new WhtrDao(context);
		whtrDao.helper = new DatabaseHelper(whtrDao.context);
		whtrDao.db = whtrDao.helper.getReadableDatabase();
		Cursor cursor = whtrDao.db.query("whtr", WhtrProjection.PROJECTION, null, null, null,
		                                null, "date");
		if (cursor.moveToFirst()) {
			do {
				xml.startTag(null, "whtr");
				xml.startTag(null, "date");
				xml.text(cursor.getString(1));
				xml.endTag(null, "date");
				xml.startTag(null, "whtr");
				xml.text(cursor.getString(2));
				xml.endTag(null, "whtr");
				xml.startTag(null, "waist");
				xml.text(cursor.getString(3));
				xml.endTag(null, "waist");
				xml.startTag(null, "height");
				xml.text(cursor.getString(4));
				xml.endTag(null, "height");
				xml.startTag(null, "user");
				xml.text(cursor.getString(5));
				xml.endTag(null, "user");
				xml.endTag(null, "whtr");
			} while (cursor.moveToNext());
		}
		cursor.close();
		whtrDao.helper.close();
	}
}
