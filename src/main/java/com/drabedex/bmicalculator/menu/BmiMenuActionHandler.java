/*
 * A concrete menu handler that adds nothing of its own; all of its behaviour comes from
 * MenuActionHandler.
 */
package com.drabedex.bmicalculator.menu;

import android.support.v4.app.FragmentActivity;

import com.drabedex.bmicalculator.fragments.navigation.NavigationHolder;

public final class BmiMenuActionHandler
        extends MenuActionHandler
{
    public BmiMenuActionHandler(NavigationHolder callbacks, FragmentActivity activity)
    {
        super(callbacks, activity);
    }
}
