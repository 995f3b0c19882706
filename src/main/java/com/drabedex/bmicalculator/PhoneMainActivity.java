/*
 * Runs the phone layout of the main screen, where a navigation drawer list slides over the content
 * and the action bar's home button opens and closes it. onCreate runs initHelpers ahead of the
 * base onCreate, inflates the layout, builds the drawer (which also selects the first item), shows
 * the rate dialog, and then sets up ads. Selecting an item checks its row, sets the title from the
 * adapter, closes the drawer and passes this activity to the adapter as the CompletionCallback.
 * onComplete later clears the checked row. On destroy the static ComponentProvider instance and
 * the string cache are dropped.
 */
package com.drabedex.bmicalculator;

import android.content.res.Configuration;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import com.drabedex.bmicalculator.ui.CompletionCallback;
import com.drabedex.bmicalculator.ui.RateDialogHelper;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.provider.ComponentProvider;

public class PhoneMainActivity extends MainActivity implements CompletionCallback
{
  private DrawerLayout drawerLayout;
  private ActionBarDrawerToggle drawerToggle;

  public static double savedWhtr;
  public static double savedBmi;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    // Runs before super.onCreate, so whatever it prepares already exists while the base class's
    // creation runs.
    initHelpers();

    super.onCreate(savedInstanceState);
    setContentView(R.layout.bmi_activity_main_phone2);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    // Must follow setContentView because it looks up drawer_layout by id, and must come before
    // onPostCreate, which calls drawerToggle.syncState.
    setupDrawer();

    RateDialogHelper.showRateDialogAndLoading(this);

    // Open the drawer as long as the "g" preference has not been stored
    if (!PreferenceManager.getDefaultSharedPreferences(this).contains("g"))
    {
      drawerLayout.openDrawer(drawerList);
    }

    setupAds();
  }

  CharSequence originalTitle;
  CharSequence currentTitle;

  @Override protected final void setupDrawer()
  {
    super.setupDrawer();

    // Both titles start as the activity title; setTitle later changes only currentTitle.
    currentTitle = originalTitle = getTitle();
    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
    drawerList.setOnItemClickListener(new MainItemClickListener(this));

    Drawable backgroundDrawable = getResources().getDrawable(R.drawable.hiit_list_background);

    if (backgroundDrawable instanceof BitmapDrawable)
    {
      BitmapDrawable bitmap = (BitmapDrawable) backgroundDrawable;

      // mutate gives this drawable its own state, so switching it to repeat tiling does not change
      // other drawables loaded from the same resource.
      bitmap.mutate();

      bitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
      drawerList.setBackgroundDrawable(backgroundDrawable);
    }

    drawerToggle = new MainDrawerToggle(this, this, drawerLayout);
    // Registering the toggle as the listener lets it follow the drawer's open and close state for
    // the action bar's home icon.
    drawerLayout.setDrawerListener(drawerToggle);

    // Selects the first item on start, which also sets the title and closes the drawer.
    setCheckedItem(0);
  }

  /**
   * The row is checked, its adapter item's text becomes the title, and the drawer is closed before
   * the adapter acts on the selection with this activity as callback.
   */
  void setCheckedItem(int position)
  {
    drawerList.setItemChecked(position, true);
    setTitle(drawerAdapter.getItem(position).toString());
    drawerLayout.closeDrawer(drawerList);

    drawerAdapter.selectItem(position, this);
  }

  // ====================
  // COMPLETION CALLBACK
  // ====================

  @Override public final void onComplete()
  {
    drawerList.clearChoices();

    // Below API 11 the adapter's own selected array is also reset, and notifyDataSetChanged
    // redraws the rows.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
    {
      for (int i = 0; i < drawerAdapter.selected.length; i++)
      {
        drawerAdapter.selected[i] = false;
      }
      drawerAdapter.notifyDataSetChanged();
    }

    try
    {
      // Position -1 matches no row; any exception from this call is ignored, so the clearing above
      // stays in effect.
      drawerList.setItemChecked(-1, true);
    }
    catch (Exception ex)
    {
    }
  }

  @Override public void setTitle(CharSequence title)
  {
    currentTitle = title;

    // The null check lets setTitle run while no action bar exists; the title is still kept in
    // currentTitle.
    if (getSupportActionBar() != null)
    {
      getSupportActionBar().setTitle(currentTitle);
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState)
  {
    super.onPostCreate(savedInstanceState);
    // Sync the toggle state after onRestoreInstanceState has occurred.
    drawerToggle.syncState();
  }

  @Override public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Pass any configuration change to the drawer toggls
    drawerToggle.onConfigurationChanged(newConfig);
  }

  @Override protected void onDestroy()
  {
    super.onDestroy();
    // Clearing the static provider and the string cache makes a later instance build them anew.
    ComponentProvider.instance = null;
    StringResources.clearCache();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    // The home button toggles the drawer and consumes the event; other items go to menuController
    // first, then to the base class.
    if (item.getItemId() == android.R.id.home)
    {
      if (drawerLayout.isDrawerOpen(drawerList))
      {
        drawerLayout.closeDrawer(drawerList);
      }
      else
      {
        drawerLayout.openDrawer(drawerList);
      }
      return true;
    }

    if (menuController.handleMenuItem(item, this))
      return true;

    return super.onOptionsItemSelected(item);
  }

}
