/*
 * Holds one history row from the HistoryLoader cursor, reading the bmi columns at fixed indexes
 * and the whtr columns at offsets from BmiProjection.PROJECTION.length.
 */
package com.drabedex.bmicalculator.history;

import android.database.Cursor;

import com.drabedex.bmicalculator.database.bmi.BmiProjection;

public final class HistoryItem {

    public long id;
    public long date;
    public double weight;
    public double bmi;
    public double height;
    private long user;
    public long whtrId;
    public double whtr;
    public double waist;

    public HistoryItem(Cursor c)
    {
        id = c.getLong(0);
        bmi = c.getDouble(3);
        user = c.getLong(6);
        date = c.getLong(1);
        // A zero date or zero height means the bmi side has no value, so the whtr date at offset
        // +1 or the whtr height at offset +4 is used instead.
        if (date == 0) {
            date = c.getLong(BmiProjection.PROJECTION.length+1);
        }

        weight = c.getDouble(2);
        height = c.getDouble(5);
        if( height == 0) {
            height = c.getDouble(BmiProjection.PROJECTION.length+4);
        }

        whtrId = c.getLong(BmiProjection.PROJECTION.length);
        whtr = c.getDouble(BmiProjection.PROJECTION.length+2);
        waist = c.getDouble(BmiProjection.PROJECTION.length+3);
    }

}
