/*
 * Reports whether the EULA was accepted, read from the private "eula" preferences. The answer is
 * false until the flag is stored.
 */
package com.drabedex.bmicalculator;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public final class EulaChecker
{
    public static boolean isEulaAccepted(FragmentActivity activity)
    {
        return activity.getSharedPreferences("eula", Activity.MODE_PRIVATE).getBoolean("eula.accepted", false);
    }

}
