/*
 * Gives the users columns, with _ID from BaseColumns first, in the order UserDao cursors return
 * them; for example, index 5 is flag.
 */
package com.drabedex.bmicalculator.database.users;

import android.provider.BaseColumns;

public final class UserColumns implements BaseColumns
{
	public static final String[] PROJECTION = new String[] 
	{
		_ID, "name", "age", "height", "sex", "flag"
	};
}
