/*
 * Reports a large screen only when the size bucket is large or bigger, such as xlarge, and the
 * platform is Honeycomb or later.
 */
package com.drabedex.bmicalculator.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

public final class ScreenUtils
{
    public static boolean isLargeScreen(Context context)
    {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
