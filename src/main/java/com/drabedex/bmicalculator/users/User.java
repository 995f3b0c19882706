/*
 * Holds one user's profile and fills it from a database cursor. fillFrom reads columns by position
 * (id, name, age, height, sex, flags), so the cursor's column order must match. loadSelected opens
 * a readable UserDao, loads the user whose id is stored in preferences, falls back to the active
 * user, and closes the DAO's helper before returning.
 */
package com.drabedex.bmicalculator.users;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.database.users.UserNotFoundException;
import com.drabedex.bmicalculator.input.UserIdStore;
import com.drabedex.bmicalculator.toast.ToastUtils;

public final class User
{
	/**
	 * These values stay when no cursor row is read: age 27, height 172.0, male.
	 */
	public User() {
		age  = 27;
		height = 172.;
		male = true;
	}

	public long userId;
	public String name;
	public int age;
	public double height;
	public boolean male;
	public long flags;

	public final boolean isFlagSet() {
		// Tests only the lowest bit: flags 3 gives true, flags 2 gives false.
		return (flags & 1) == 1;
	}

	public final void fillFrom(Cursor c) {
		boolean isMale = true;
		if (c != null) {
			userId = c.getLong(0);
			name = c.getString(1);
			age = c.getInt(2);
			height = c.getDouble(3);
			// Any stored value other than 1, such as 0 or 2, makes male false.
			if (c.getInt(4) != 1) {
				isMale = false;
			}
			male = isMale;
			flags = c.getLong(5);
		}
	}
	
	public static User loadSelected(SharedPreferences pref, Context ctx) {
		UserDao dao = new UserDao(ctx);
		dao.openReadable();
		User u = new User();
		try {
			Cursor c = dao.getById(UserIdStore.getUserId(pref));
			u.fillFrom(c);
			c.close();
		} catch(UserNotFoundException ex) {
			// Selected user is missing: fall back to the default user
			UserIdStore.saveUserId(1L, pref);
			// The stored id is reset to 1 before the active user is queried.
			Cursor c = dao.getActiveUser();
			// With no fallback row, the returned User keeps its constructor defaults and the user
			// sees a toast.
			if (c == null) {
				ToastUtils.showMessage(R.string.noDefaultUser, ctx);
			} else {
				u.fillFrom(c);
				c.close();
			}
		}
		dao.helper.close();
		return u;
	}
}
