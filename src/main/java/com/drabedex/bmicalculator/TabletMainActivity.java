/*
 * Runs the tablet layout of the main screen, where the drawer list is found by id and no drawer
 * toggle or home-button handling is set up. onCreate keeps the phone order (helpers, base
 * onCreate, layout, drawer, rate dialog) but selects the first item afterwards, then sets up ads;
 * onComplete clears the checked row.
 */
package com.drabedex.bmicalculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.drabedex.bmicalculator.ui.CompletionCallback;
import com.drabedex.bmicalculator.ui.RateDialogHelper;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.provider.ComponentProvider;

public class TabletMainActivity extends MainActivity implements CompletionCallback
{
  @Override public void onCreate(Bundle savedInstanceState)
  {
    initHelpers();
    super.onCreate(savedInstanceState);
    setContentView(R.layout.bmi_activity_main_tablet2);
    setupDrawer();
    RateDialogHelper.showRateDialogAndLoading(this);
    setCheckedItem(0);
    setupAds();
  }

  @Override protected final void setupDrawer()
  {
    super.setupDrawer();
    // The list is looked up by id here, after the base setup, and only then gets its click
    // listener.
    drawerList = (ListView) findViewById(R.id.left_drawer);
    drawerList.setOnItemClickListener(new ItemClickListener(this));
  }

  void setCheckedItem(int position)
  {
    drawerList.setItemChecked(position, true);
    // Unlike the phone screen, no title is set and there is no drawer to close.
    drawerAdapter.selectItem(position, this);
  }

  // ====================
  // COMPLETION CALLBACK
  // ====================

  @Override public final void onComplete()
  {
    drawerList.clearChoices();

    try
    {
      // Position -1 matches no row; any exception it raises is ignored.
      drawerList.setItemChecked(-1, true);
    }
    catch (Exception ex)
    {
    }
  }

  @Override protected void onDestroy()
  {
    super.onDestroy();
    ComponentProvider.instance = null;
    StringResources.clearCache();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    if (menuController.handleMenuItem(item, this))
      return true;

    return super.onOptionsItemSelected(item);
  }
}
