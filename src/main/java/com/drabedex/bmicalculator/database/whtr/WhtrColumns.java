/*
 * Supplies the BaseColumns _ID name for the whtr table and adds nothing else.
 */
package com.drabedex.bmicalculator.database.whtr;

import android.provider.BaseColumns;

public final class WhtrColumns implements BaseColumns
{
}
