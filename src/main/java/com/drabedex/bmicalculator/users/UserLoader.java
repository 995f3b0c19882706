/*
 * Loads every user row in the background through an AsyncTaskLoader and keeps the last list, so a
 * restart can hand it back without a new query. loadInBackground builds User objects from the DAO
 * cursor, then closes the cursor and the database helper. deliverUsers caches each result and
 * passes it on only while the loader is started. onStartLoading reloads when no list is cached or
 * the content has changed, while onStopLoading and onReset cancel any load in progress.
 */
package com.drabedex.bmicalculator.users;

import android.content.Context;
import android.database.Cursor;

import com.drabedex.bmicalculator.database.users.UserDao;

import java.util.ArrayList;
import java.util.List;

public final class UserLoader extends android.support.v4.content.AsyncTaskLoader
{
	private List users;

	public UserLoader(Context ctx) {
		super(ctx);
	}

	private void deliverUsers(List newUsers) {
		// After a reset a non-null result is dropped; otherwise it is cached, and it is delivered
		// only if the loader is started.
		if (!isReset() || newUsers == null) {
			users = newUsers;
			if (isStarted())
				super.deliverResult(newUsers);
		}
	}

	@Override
	public final void deliverResult(Object data)
	{
		deliverUsers((List)data);
	}

	@Override
	protected final void onStartLoading()
	{
		if (users != null)
			deliverUsers(users);
		if (!takeContentChanged())
		{
			if (users == null)
				super.forceLoad();
		}
		else
		{
			super.forceLoad();
		}
	}

	@Override
	public final void forceLoad()
	{
		super.forceLoad();
	}

	@Override
	protected final void onStopLoading()
	{
		cancelLoad();
	}

	@Override
    protected final void onReset()
    {
        cancelLoad();
        // Drops the cached list, so a later onStartLoading() call neither redelivers it nor skips super.forceLoad().
        if (users != null)
        {
            users = null;
            
        }
    }

	@Override
	public final Object loadInBackground()
	{
		UserDao dao = new UserDao(getContext());
		dao.openReadable();
		Cursor cursor = dao.getAll();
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
		dao.helper.close();
		return users;
	}
}
