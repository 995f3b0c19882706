package com.drabedex.bmicalculator.users;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.drabedex.bmicalculator.database.users.UserDao;

import java.util.ArrayList;
import java.util.List;

public final class UserLoader extends android.support.v4.a.a
{
	private List users;
	final PackageManager packageManager = h.getPackageManager();

	public UserLoader(Context ctx) {
		super(ctx);
	}

	/**
	 * A null list is always stored. Other lists are stored only when the flag is clear.
	 */
	private void deliverUsers(List newUsers) {
		if (!k || newUsers == null) {
			List oldUsers = users;
			users = newUsers;
			if (i)
				super.a(newUsers);
		}
	}

	@Override
	public final void a(Object obj)
	{
		deliverUsers((List)obj);
	}

	@Override
	protected final void e()
	{
		if (users != null)
			deliverUsers(users);
		if (!i())
		{
			if (users == null)
				super.f();
		}
		else
		{
			super.f();
		}
	}

	@Override
	public final void f()
	{
		super.f();
	}

	@Override
	protected final void g()
	{
		b();
	}

	@Override
    protected final void h()
    {
        b();
        // Drops the cached list, so a later e() call neither redelivers it nor skips super.f().
        if (users != null)
        {
            List users1 =  users;
            users = null;
            
        }
    }

	@Override
	public final Object d()
	{
		// Reads every user row into a list. Returns an empty list, never null, when the cursor is
		// null or has no rows.
		UserDao dao = new UserDao(h);
		dao.openReadable();
		Cursor cursor = dao.getAllUsers();
		List users = new ArrayList();
		if (cursor != null)
		{
			if (cursor.moveToFirst())
			{
				do
				{
					User user = new User();
					user.fillFrom(cursor);
					users.add(user);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		dao.database.close();
		return users;
	}
}
