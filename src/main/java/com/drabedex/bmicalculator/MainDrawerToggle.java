/*
 * Drawer toggle for the phone main activity that switches the action bar title as the navigation
 * drawer opens and closes. The original title shows while the drawer is open, and the current
 * section title returns once it closes. Opening the drawer also records a "g" flag in the default
 * preferences.
 */
package com.drabedex.bmicalculator;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class MainDrawerToggle extends ActionBarDrawerToggle
{
    final PhoneMainActivity mainActivity;

    MainDrawerToggle(PhoneMainActivity activity, Activity hostActivity, DrawerLayout drawerLayout)
    {
        super(hostActivity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
        this.mainActivity = activity;
    }

    @Override
    public final void onDrawerClosed(View view)
    {
        mainActivity.getSupportActionBar().setTitle(mainActivity.currentTitle);
    }

    @Override
    public final void onDrawerOpened(View drawerView)
    {
        // commit writes synchronously, so the flag is saved before the title changes.
        PreferenceManager.getDefaultSharedPreferences(mainActivity).edit().putBoolean("g", true).commit();
        mainActivity.getSupportActionBar().setTitle(mainActivity.originalTitle);
    }
}
