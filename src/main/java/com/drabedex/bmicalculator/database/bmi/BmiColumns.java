/*
 * Supplies the standard _ID column name for the bmi table through BaseColumns and adds nothing
 * else.
 */
package com.drabedex.bmicalculator.database.bmi;

import android.provider.BaseColumns;

public final class BmiColumns implements BaseColumns
{
}
