/*
 * Lists the bmi columns in the order BmiDao.queryByUser cursors return them, so index 0 is _id and
 * index 6 is user.
 */
package com.drabedex.bmicalculator.database.bmi;

public final class BmiProjection 
{
	public static final String[] PROJECTION = new String[] 
	{
		BmiColumns._ID,
		"date", 
		"weight", 
		"bmi",
		"age",
		"height",
		"user"
	};
}
