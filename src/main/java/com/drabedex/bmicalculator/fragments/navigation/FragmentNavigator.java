/*
 * Shows the fragment for a NavigationState screen id in the main_layDetails container.
 * showFragment first records the screen in the shared static NavigationState and refreshes the
 * settings when the context is a PhoneMainActivity. Only when the navigation panel is visible does
 * it check whether the fragment already in the container has the class mapped to that screen. A
 * mismatch is signalled by WrongFragmentException, whose handler builds the matching fragment,
 * attaches the bundle if it has entries, and replaces the container content with a fade
 * transition. Failures along the way are logged rather than passed to the caller.
 */
package com.drabedex.bmicalculator.fragments.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.drabedex.bmicalculator.PhoneMainActivity;
import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.AboutFragment;
import com.drabedex.bmicalculator.fragments.BmiFragment;
import com.drabedex.bmicalculator.fragments.ChartsFragment;
import com.drabedex.bmicalculator.fragments.CountryDataFragment;
import com.drabedex.bmicalculator.fragments.HistoryFragment;
import com.drabedex.bmicalculator.fragments.SettingsFragment;
import com.drabedex.bmicalculator.fragments.UsersFragment;
import com.drabedex.bmicalculator.fragments.WhtrInputFragment;
import com.drabedex.bmicalculator.fragments.exceptions.HiddenPanelException;
import com.drabedex.bmicalculator.fragments.exceptions.UnknownFragmentException;
import com.drabedex.bmicalculator.fragments.exceptions.WrongFragmentException;

/**
 * Podmienia główny fragment na inny
 */
public final class FragmentNavigator {

    /**
     * Records screen as the current one. When navigationPanel is non-null and visible, it keeps the
     * fragment in main_layDetails if it already matches screen, and otherwise replaces it with a new
     * one. bundle must be non-null on the replace path.
     */
    public static void showFragment(int screen, View navigationPanel, FragmentManager fragmentManager, Bundle bundle, Context context)
    {
        // Runs before every getCurrent call below, so each current is already screen, not the one
        // shown before.
        NavigationState.setCurrent(screen);
        // A null panel counts as hidden, as do INVISIBLE and GONE, and in all of those cases no
        // fragment is touched.
        boolean isPanelVisible = navigationPanel != null && navigationPanel.getVisibility() == View.VISIBLE;

        // The settings refresh happens before the visibility check, so it runs on both the visible
        // and the hidden panel paths; other Context types skip it.
        if(context instanceof PhoneMainActivity) {
            ((PhoneMainActivity)context).getSettings().refresh();
        }

        if(isPanelVisible)
        {
            // Leaving this try without an exception means the right fragment is already shown, so
            // the call ends without any transaction.
            try {
                int current  = NavigationState.getCurrent();
                // A missing fragment, or one of another type than screen asks for, throws
                // WrongFragmentException. The catch block then builds the right fragment.
                Fragment mainFragment = fragmentManager.findFragmentById(R.id.main_layDetails);

                if(mainFragment == null) throw new WrongFragmentException();
                // Each screen id maps to exactly one fragment class, and the catch block below
                // repeats the same mapping, so a new screen needs a branch in both chains.
                // Example: SCREEN_HISTORY (5) with a ChartsFragment in the container throws here
                // and leads to a new HistoryFragment.
                if(current == NavigationState.SCREEN_BMI)
                {
                    if(!(mainFragment instanceof BmiFragment)) throw new WrongFragmentException();
                }
                else if(NavigationState.SCREEN_WHTR == current)
                {
                    if(!(mainFragment instanceof WhtrInputFragment)) throw new WrongFragmentException();
                }
                else if(NavigationState.SCREEN_CHARTS == current)
                {
                    if(!(mainFragment instanceof ChartsFragment)) throw new WrongFragmentException();
                }
                else if(NavigationState.SCREEN_HISTORY == current)
                {
                    if(!(mainFragment instanceof HistoryFragment)) throw new WrongFragmentException();
                }
                else if(NavigationState.SCREEN_USERS == current)
                {
                    if(!(mainFragment instanceof UsersFragment)) throw new WrongFragmentException();
                }
                else if(NavigationState.SCREEN_COUNTRYDATA == current)
                {
                    if(!(mainFragment instanceof CountryDataFragment)) throw new WrongFragmentException();
                }
                else if(NavigationState.SCREEN_SETTING == current)
                {
                    if(!(mainFragment instanceof SettingsFragment)) throw new WrongFragmentException();
                }
                else if(NavigationState.SCREEN_ABOUT == current)
                {
                    if(!(mainFragment instanceof AboutFragment)) throw new WrongFragmentException();
                }
                else throw new WrongFragmentException();
            } catch (WrongFragmentException e) {

                try {
                    int current  = NavigationState.getCurrent();
                    // This stays null only on the unknown-screen path, which throws before
                    // mainFrag is used.
                    Fragment mainFrag = null;

                    if(current == NavigationState.SCREEN_BMI)
                    {
                        mainFrag = new BmiFragment();
                    }
                    else if(NavigationState.SCREEN_WHTR == current)
                    {
                        mainFrag = new WhtrInputFragment();
                    }
                    else if(NavigationState.SCREEN_CHARTS == current)
                    {
                        mainFrag = new ChartsFragment();
                    }
                    else if(NavigationState.SCREEN_HISTORY == current)
                    {
                        mainFrag = new HistoryFragment();
                    }
                    else if(NavigationState.SCREEN_USERS == current)
                    {
                        mainFrag = new UsersFragment();
                    }
                    else if(NavigationState.SCREEN_COUNTRYDATA == current)
                    {
                        mainFrag = new CountryDataFragment();
                    }
                    else if(NavigationState.SCREEN_SETTING == current)
                    {
                        mainFrag = new SettingsFragment();
                    }
                    else if(NavigationState.SCREEN_ABOUT == current)
                    {
                        mainFrag = new AboutFragment();
                    }
                    else throw new UnknownFragmentException();

                    // An empty bundle is not attached, so the new fragment then has no arguments
                    // at all (getArguments returns null) rather than an empty Bundle.
                    if(bundle.size() != 0)
                        mainFrag.setArguments(bundle);

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // replace removes whatever fragment sits in main_layDetails, including one of
                    // the wrong class. The transaction is not added to the back stack, so Back
                    // does not bring the old fragment back.
                    transaction.replace(R.id.main_layDetails, mainFrag);
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                    // A commit after the activity state is saved throws IllegalStateException. It
                    // is only logged, so no fragment changes while NavigationState already holds
                    // screen.
                    try { transaction.commit(); }
                    catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    }

                }catch (UnknownFragmentException ue)
                {
                    // An unknown screen replaces nothing, yet it stays as the current screen.
                    ue.printStackTrace();
                }
            }
        }
        else
        {
            // Panel nawigacji ukryty - błąd jest tylko logowany
            try {
                // The exception exists only to log a stack trace; showFragment returns normally,
                // and the caller gets no signal that nothing was shown.
                throw new HiddenPanelException();
            } catch (HiddenPanelException e) {
                e.printStackTrace();
            }

        }

    }

}
