/*
 * Main screen built on the ad base activity. It owns the navigation drawer list, a
 * BmiMenuActionHandler bound to a NavigationHolder, and a DialogResultHandler that receives every
 * dialog result. initHelpers must run before setupDrawer and before the options menu is prepared,
 * because both read objects it creates. The back key returns to fragment 0 from any other
 * fragment. On fragment 0 it offers an AppBrain interstitial before leaving.
 */
package com.drabedex.bmicalculator;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.ListView;

import com.appbrain.AppBrain;
import com.drabedex.bmicalculator.ui.ActivityTransitions;
import com.drabedex.bmicalculator.ui.DialogResultHandler;
import com.drabedex.bmicalculator.ui.SettingsProvider;
import com.drabedex.bmicalculator.navigation.NavigationDrawerAdapter;
import com.drabedex.bmicalculator.fragments.dialogs.DialogResultListener;
import com.drabedex.bmicalculator.fragments.navigation.FragmentNavigator;
import com.drabedex.bmicalculator.fragments.navigation.NavigationHolder;
import com.drabedex.bmicalculator.fragments.navigation.NavigationState;
import com.drabedex.bmicalculator.menu.BmiMenuActionHandler;
import com.drabedex.bmicalculator.menu.MenuActionHandler;
import com.drabedex.bmicalculator.resources.StringResources;

public class MainActivity extends BaseAdActivity implements SettingsProvider, DialogResultListener
{
    protected ListView drawerList;
    protected NavigationDrawerAdapter drawerAdapter;
    protected BmiMenuActionHandler menuController;
    protected NavigationHolder detailsHolder;
    protected DialogResultHandler dialogManager;

    protected void setupDrawer()
    {
        drawerList = (ListView) findViewById(R.id.left_drawer);
        // drawerAdapter is still null here unless initHelpers has already run.
        drawerList.setAdapter(drawerAdapter);
    }

    protected final void initHelpers()
    {
        detailsHolder= new NavigationHolder();
        menuController= new BmiMenuActionHandler(detailsHolder, this);
        this.dialogManager = new DialogResultHandler(this);
        this.drawerAdapter = new NavigationDrawerAdapter(this);
    }

    /**
     * Checks the drawer row whose position in NavigationDrawerAdapter.tabIds holds itemId. An id
     * that is not in tabIds leaves the checked row unchanged.
     */
    private void setCheckedItem(int itemId) {
        for (int i = 0; i < NavigationDrawerAdapter.tabIds.length; i++) {
            if (itemId == NavigationDrawerAdapter.tabIds[i]) {
                this.drawerList.setItemChecked(i, true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main_phone, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs each time the menu is about to show. It hands the BMI save, WHtR save and
     * history-delete items to the menu handler and sets every title from StringResources. It then
     * calls updateItems before the base class runs.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuActionHandler handler = this.menuController;
        handler.bmiMenuItem = menu.findItem(R.id.mainMenu_SaveBmi);
        handler.bmiMenuItem.setTitle(StringResources.getString(R.string.save, this));
        handler.whtrMenuItem = menu.findItem(R.id.mainMenu_SaveWhtr);
        handler.whtrMenuItem.setTitle(StringResources.getString(R.string.save, this));
        handler.historyMenuItem = menu.findItem(R.id.mainMenu_DeleteHistory);
        handler.historyMenuItem.setTitle(StringResources.getString(R.string.menu_history_deleteHistory, this));
        menu.findItem(R.id.mainMenu_more_aboutApp)
                .setTitle(StringResources.getString(R.string.menu_aboutApp, this));
        MenuItem followUsItem = menu.findItem(R.id.mainMenu_followUs);
        followUsItem.setTitle(StringResources.getString(R.string.folowUs, this));
        SubMenu subMenu = followUsItem.getSubMenu();
        subMenu.findItem(R.id.mainMenu_followUs_onFacebook)
                .setTitle(StringResources.getString(R.string.folowUsOnFacebook, this));
        subMenu.findItem(R.id.mainMenu_followUs_onTwitter)
                .setTitle(StringResources.getString(R.string.folowUsOnTwitter, this));
        subMenu.findItem(R.id.mainMenu_followUs_onGooglePlus)
                .setTitle(StringResources.getString(R.string.folowUsOnGooglePlus, this));
        handler.updateItems();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final MenuActionHandler getSettings()
    {
        return this.menuController;
    }

    /**
     * From any fragment other than 0, back shows fragment 0 in main_layDetails with an empty
     * Bundle and then re-checks the drawer row for the current fragment.
     */
    @Override public void onBackPressed() {
        if (NavigationState.getCurrent() != 0) {
            if (NavigationState.getCurrent() != 0) {
                FragmentNavigator.showFragment(0, findViewById(R.id.main_layDetails),
                        getSupportFragmentManager(), new Bundle(), this);
            } else {
                finish();
                ActivityTransitions.applyCloseTransition(this);
            }
            setCheckedItem(NavigationState.getCurrent());
        } else {
            // The interstitial result goes into interstitialShown, so BaseAdActivity.onResume
            // finishes the activity when the user returns. An AppBrain exception leaves the flag
            // unchanged.
            try { interstitialShown= AppBrain.getAds().maybeShowInterstitial(this); } catch (Exception e) { }
            super.onBackPressed();
        }
    }

    /**
     * Every dialog result, whatever its tag, goes to the DialogResultHandler.
     */
    @Override
    public final void onDialogResult(boolean result, DialogFragment dialog) {
        dialogManager.onDialogResult(result, dialog);
    }
}
