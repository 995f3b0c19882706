/*
 * Loads the current user's combined bmi and whtr history on a background thread and caches the
 * list for the loader's owner. loadInBackground queries the database, builds one HistoryItem per
 * row and sorts the list newest first. deliverResult stores the list through setData, which passes
 * it on only while the loader is started. onStartLoading resends a cached list and reloads when
 * content has changed or nothing is cached. onStopLoading and onReset cancel loading, and onReset
 * also drops the cache.
 */
package com.drabedex.bmicalculator.history;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.drabedex.bmicalculator.database.combined.BmiWhtrDao;
import com.drabedex.bmicalculator.input.UserIdStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class HistoryLoader extends android.support.v4.content.AsyncTaskLoader
{
    private List data;

    @Override
    public final Object loadInBackground()
    {
        BmiWhtrDao dao = new BmiWhtrDao(getContext());
        dao.openReadable();
        // The user id fills both placeholders, one for each SELECT in the UNION.
        long userId = UserIdStore.getUserId(PreferenceManager.getDefaultSharedPreferences(getContext()));
        // Joins each side to the other and merges them with UNION. This yields rows that have bmi
        // only, whtr only, or both with matching dates of the same user, and UNION drops the
        // duplicate matched pairs. The column order must match the indexes HistoryItem reads.
        Cursor c = dao.db.rawQuery("SELECT bmi._id, bmi.date, bmi.weight, bmi.bmi, bmi.age, bmi.height, bmi.user, whtr._id, whtr.date, whtr.whtr, whtr.waist, whtr.height, whtr.user  FROM bmi LEFT JOIN whtr ON bmi.date = whtr.date AND bmi.user = whtr.user WHERE bmi.user = ?  UNION SELECT bmi._id, bmi.date, bmi.weight, bmi.bmi, bmi.age, bmi.height, bmi.user, whtr._id, whtr.date, whtr.whtr, whtr.waist, whtr.height, whtr.user FROM whtr LEFT JOIN bmi ON whtr.date = bmi.date AND whtr.user = bmi.user WHERE whtr.user = ? ", new String[] { Long.toString(userId), Long.toString(userId) });

        List items = new ArrayList();

        if (c != null)
        {
            if (c.moveToFirst())
                do {
                    items.add(new HistoryItem(c));
                }
                while (c.moveToNext());
            c.close();
        }

        // The cursor is closed before the database helper, and both are closed before sorting, so
        // the returned list refers to no open database object.
        dao.helper.close();

        Collections.sort(items, HistoryLoader.dateComparator);

        return items;
    }

    public HistoryLoader(Context context)
    {
        super(context);
    }

    private void setData(List data)
    {
        // A result that arrives after a reset is dropped, so a reset loader keeps no data.
        if ((isReset()) && (data != null))
            return;


        this.data = data;

        if (isStarted())
        {
            super.deliverResult(data);
        }

    }

    @Override
    protected final void onStartLoading()
    {
        if (data != null)
            setData(data);
        // takeContentChanged also clears the change flag, so one change triggers one reload.
        if (takeContentChanged()) {
            super.forceLoad();

        } else if (data == null) {
            super.forceLoad();

        }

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

        if (data != null)
        {
            data = null;
        }
    }

    @Override
    public final void forceLoad()
    {
        super.forceLoad();
    }

    @Override
    public final void deliverResult(Object data)
    {
        setData((List)data);
    }

    private static final Comparator dateComparator = new HistoryDateComparator();
}
