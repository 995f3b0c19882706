package com.drabedex.bmicalculator.history;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.preference.PreferenceManager;

import com.drabedex.bmicalculator.database.combined.BmiWhtrDao;
import com.drabedex.bmicalculator.input.UserIdStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class HistoryLoader extends android.support.v4.a.a
{
    private List data;
    final PackageManager packageManager;

    @Override
    public final Object d()
    {
        // Both query parameters are the same user id. One filters the bmi side and one the whtr
        // side.
        BmiWhtrDao dao = new BmiWhtrDao(h);
        dao.openReadable();
        long userId = UserIdStore.getUserId(PreferenceManager.getDefaultSharedPreferences(h));
        // Joins each side to the other and merges them with UNION. This yields rows that have bmi
        // only, whtr only, or both with matching dates, and UNION drops the duplicate matched
        // pairs. The column order must match the indexes HistoryItem reads.
        Cursor c = dao.db.rawQuery("SELECT bmi._id, bmi.date, bmi.weight, bmi.bmi, bmi.age, bmi.height, bmi.user, whtr._id, whtr.date, whtr.whtr, whtr.waist, whtr.height, whtr.user  FROM bmi LEFT JOIN whtr ON bmi.date = whtr.date WHERE bmi.user = ?  UNION SELECT bmi._id, bmi.date, bmi.weight, bmi.bmi, bmi.age, bmi.height, bmi.user, whtr._id, whtr.date, whtr.whtr, whtr.waist, whtr.height, whtr.user FROM whtr LEFT JOIN bmi ON whtr.date = bmi.date WHERE whtr.user = ? ", new String[] { Long.toString(userId), Long.toString(userId) });

        List data1 = new ArrayList();

        // A null or empty cursor yields an empty list.
        if (c != null)
        {
            if (c.moveToFirst())
                do {
                    data1.add(new HistoryItem(c));
                }
                while (c.moveToNext());
            c.close();
        }

        // Closed only after every row has been copied into HistoryItem objects.
        dao.helper.close();

        // Sorted newest first, see HistoryDateComparator.
        Collections.sort(data1, HistoryLoader.dateComparator);

        return data1;
    }

    public HistoryLoader(Context context)
    {
        super(context);

        this.packageManager = h.getPackageManager();
    }

    private void setData(List data)
    {
        if ((this.k) && (data != null))
            return;


        List old = this.data;
        this.data = data;

        if (i)
        {
            super.a(data);
        }

    }

    @Override
    protected final void e()
    {
        if (data != null)
            setData(data);
        if (i()) {
            super.f();

        } else if (data == null) {
            super.f();

        }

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

        if (data != null)
        {
            List oldData = data;
            data = null;
        }
    }

    @Override
    public final void f()
    {
        super.f();
    }

    @Override
    public final void a(Object data)
    {
        setData((List)data);
    }

    private static final Comparator dateComparator = new HistoryDateComparator();
}
