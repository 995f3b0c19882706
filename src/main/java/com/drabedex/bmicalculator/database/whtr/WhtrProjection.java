package com.drabedex.bmicalculator.database.whtr;

public final class WhtrProjection 
{
	/**
	 * This order sets the column indexes of cursors from WhtrDao.
	 */
	public static final String[] PROJECTION = new String[] 
	{
		WhtrColumns._ID,
		"date", 
		"whtr", 
		"waist",
		"height",
		"user"
	};
}
