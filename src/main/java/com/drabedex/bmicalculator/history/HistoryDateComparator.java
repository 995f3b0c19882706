/*
 * Orders HistoryItem objects newest first, so a later date sorts ahead of an earlier one. Example:
 * dates 100 and 200 return 1, so 200 comes first.
 */
package com.drabedex.bmicalculator.history;

import java.util.Comparator;

final class HistoryDateComparator implements Comparator<Object>
{
    @Override
    public final int compare(Object first, Object second)
    {
        HistoryItem firstItem = (HistoryItem)first;
        HistoryItem secondItem = (HistoryItem)second;

        if (firstItem.date < secondItem.date)
            return 1;
        if (firstItem.date > secondItem.date)
            return -1;

        return 0;
    }
}
