/*
 * Handles options-menu selections for the main screen and tracks which screen-specific menu items
 * should be visible. handleMenuItem dispatches on the item id. The save items find the fragment
 * currently shown, have it calculate, convert pound and feet/inch inputs to kilograms and
 * centimetres, and store today's values for the selected user. The delete item opens a
 * confirmation dialog, and the remaining items navigate to the about screen or open a web page.
 * The visibility setters record the requested state in private flags and apply it to the MenuItem
 * fields when those are set, so updateItems can reapply it after refresh has the activity rebuild
 * the menu.
 */
package com.drabedex.bmicalculator.menu;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.drabedex.bmicalculator.PhoneMainActivity;
import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.database.bmi.BmiProjection;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.fragments.BmiFragment;
import com.drabedex.bmicalculator.fragments.HistoryFragment;
import com.drabedex.bmicalculator.fragments.WhtrInputFragment;
import com.drabedex.bmicalculator.fragments.dialogs.ConfirmDialog;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.fragments.exceptions.WrongFragmentException;
import com.drabedex.bmicalculator.fragments.navigation.FragmentNavigator;
import com.drabedex.bmicalculator.fragments.navigation.NavigationHolder;
import com.drabedex.bmicalculator.input.HeightInput;
import com.drabedex.bmicalculator.input.UserIdStore;
import com.drabedex.bmicalculator.input.WeightInput;
import com.drabedex.bmicalculator.logging.Logger;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.ui.ActivityTransitions;
import com.drabedex.bmicalculator.ui.CompletionCallback;
import com.drabedex.bmicalculator.units.Length;
import com.drabedex.bmicalculator.units.Weight;
import com.drabedex.bmicalculator.users.User;

import java.util.Calendar;

public abstract class MenuActionHandler
{
    /**
     * Activity given at construction; the about-screen navigation and refresh use it, while the
     * other actions use handleMenuItem's own activity parameter.
     */
    protected FragmentActivity activity;

    protected NavigationHolder callbacks;

    public MenuActionHandler(NavigationHolder callbacks, FragmentActivity activity)
    {
        this.callbacks = callbacks;
        this.activity = activity;
    }

    /**
     * Set from outside once the menu exists and may be null; the setters then only record the
     * wanted visibility.
     */
    public MenuItem bmiMenuItem;
    public MenuItem whtrMenuItem;
    public MenuItem historyMenuItem;
    /**
     * Last requested visibility for each item, kept so updateItems can reapply it to newly found
     * items.
     */
    private boolean bmiVisible;
    private boolean whtrVisible;
    private boolean historyVisible;

    /**
     * Returns true for every recognised item id, even when nothing is saved or no fragment is
     * found, and false only for ids no branch matches.
     */
    public final boolean handleMenuItem(MenuItem item, FragmentActivity activity)
    {
        boolean result;
        if (item.getItemId() == R.id.mainMenu_SaveBmi)
        {
            try
            {
                // Saving goes ahead only when the shown fragment is the BMI screen and its
                // calculate() reports success; otherwise the item is still consumed without any
                // message.
                Fragment f = findCurrentFragment(activity);
                if (f instanceof BmiFragment)
                {
                    final BmiFragment bmi = (BmiFragment) f;
                    if (bmi.calculate())
                    {
                        User selUser = User.loadSelected(bmi.preferences, bmi.getActivity());
                        // When the selected user's flag is set, nothing is stored: a warning is
                        // shown with the default user's name in place of the {0} placeholder and a
                        // duration argument of 6000.
                        if (selUser.isFlagSet())
                        {
                            String message = StringResources
                                    .getString(R.string.bmiStore_SetDifferentUser, bmi.getActivity())
                                    .replace("{0}", StringResources.getString(R.string.defaultUser, bmi.getActivity()));
                            bmi.messageInformer.showWarning(message, 6000);
                        }
                        else
                        {
                            long rowId;

                            // Inputs are normalised before storing: weight is converted from
                            // pounds unless the kilogram unit is chosen, and height is built from
                            // feet plus inches or from inches, otherwise kept as entered.
                            double weight = bmi.weightValue;
                            if (!WeightInput.isKilogramUnit(bmi.preferences))
                                weight = Weight.poundsToKg(weight);

                            double  height = bmi.heightValue;
                            if (HeightInput.isFeetUnit(bmi.preferences))
                                height = Length.feetInchesToCm(height, bmi.heightInchValue);
                            else
                            if (HeightInput.isInchUnit(bmi.preferences))
                                height = Length.inchesToCm(height);

                            User user = User.loadSelected(bmi.preferences, bmi.getActivity());
                            // The BMI value is taken from the static PhoneMainActivity.savedBmi,
                            // not from the fragment's fields.
                            double bmiResult = PhoneMainActivity.savedBmi;
                            int age = user.age;
                            long userId = UserIdStore.getUserId(bmi.preferences);

                            BmiDao dao = new BmiDao(bmi.getActivity());
                            dao.openWritable();

                            // The same noon-adjusted time is used as the date key in both the
                            // lookup and the update's where clause, so a second save by that user
                            // on that day finds the first row.
                            Calendar today = Calendar.getInstance();
                            BmiDao.setToNoon(today);

                            // Looks for a row with this date and user; a hit turns the save into
                            // an update of that row, and a miss turns it into an insert.
                            Cursor cursor = dao.db.query(true, "bmi", BmiProjection.PROJECTION,
                                    "date = ? AND user = ?",
                                    new String[]{Long.toString(today.getTimeInMillis()), Long.toString(userId)},
                                    null, null, null, null);
                            if (cursor.moveToFirst())
                            {
                                ContentValues values = BmiDao.insertNow(weight, bmiResult, age, height, userId);
                                // rowId is set to the sentinel below whatever number of rows the
                                // update reports.
                                dao.db.update("bmi", values,
                                        "date=? AND user=?",
                                        new String[]{Long.toString(today.getTimeInMillis()), Long.toString(userId)});
                                cursor.close();
                                // -2 marks an updated row
                                rowId = -2;
                            }
                            else
                            {
                                cursor.close();
                                ContentValues values = BmiDao.insertNow(weight, bmiResult, age, height, userId);
                                // SQLiteDatabase.insert returns the new row id, or -1 on failure,
                                // which the message step turns into the could-not-save text.
                                rowId = dao.db.insert("bmi", null, values);
                            }

                            // Closes the helper after either path; the cursor has already been
                            // closed inside each branch.
                            dao.helper.close();

                            // There are three outcomes: -1 shows the failure text, -2 shows the
                            // updated text, and any other id shows the saved text, so an insert
                            // that returns 12 shows the saved message.
                            if (rowId == -1)
                                bmi.showMessage(StringResources
                                        .getString(R.string.couldntSaveBmiDataForToday, bmi.getActivity())
                                );
                            else
                            if (rowId == -2)
                                bmi.showMessage(StringResources
                                        .getString(R.string.bmiValueForTodayWasUpdated, bmi.getActivity())
                                );
                            else
                                bmi.showMessage(StringResources
                                        .getString(R.string.bmiDataForTodayWasSaved, bmi.getActivity())
                                );
                        }
                    }

                }
            }
            catch (WrongFragmentException e)
            {
                // findCurrentFragment throws this when neither container holds a fragment; the
                // exception is only logged, and the item still counts as handled.
                Logger.logError(e);
            }
            result = true;
        }
        else if (item.getItemId() == R.id.mainMenu_SaveWhtr)
        {
            try
            {
                Fragment f = findCurrentFragment(activity);
                if (f instanceof WhtrInputFragment)
                {
                    final WhtrInputFragment whtr = (WhtrInputFragment) f;
                    if (whtr.calculate())
                    {
                        User selUser = User.loadSelected(whtr.preferences, whtr.getActivity());
                        if (selUser.isFlagSet())
                        {
                            String message = StringResources
                                    .getString(R.string.whtrStore_SetDifferentUser, whtr.getActivity())
                                    .replace("{0}", StringResources.getString(R.string.defaultUser, whtr.getActivity()));
                            whtr.messageInformer.showWarning(message, 6000);
                        }
                        else
                        {
                            // Waist and height follow the same unit setting, so both end up in the
                            // same unit; in feet mode each one combines its own feet and inch
                            // fields.
                            double waist = whtr.waist;
                            double height = whtr.height;

                            if (HeightInput.isFeetUnit(whtr.preferences))
                            {
                                height = Length.feetInchesToCm(height, whtr.heightInches);
                                waist = Length.feetInchesToCm(waist, whtr.waistInches);
                            }
                            else if (HeightInput.isInchUnit(whtr.preferences))
                            {
                                height = Length.inchesToCm(height);
                                waist = Length.inchesToCm(waist);
                            }

                            WhtrDao dao = new WhtrDao(whtr.getActivity());
                            dao.openWritable();

                            long userId = UserIdStore.getUserId(whtr.preferences);

                            Calendar today = Calendar.getInstance();
                            BmiDao.setToNoon(today);

                            // upsert receives today's noon time, the static
                            // PhoneMainActivity.savedWhtr ratio and the converted lengths; its
                            // result goes through the same -1 / -2 / other split as the BMI
                            // branch.
                            long rowId = dao.upsert(today.getTimeInMillis(), PhoneMainActivity.savedWhtr, waist, height, userId);

                            dao.helper.close();

                            if (rowId == -1)
                                whtr.showMessage(StringResources
                                        .getString(R.string.couldntSaveWhtrDataForToday, whtr.getActivity())
                                );
                            else
                            if (rowId == -2)
                                whtr.showMessage(StringResources
                                        .getString(R.string.whtrValueForTodayWasUpdated, whtr.getActivity())
                                );
                            else
                                whtr.showMessage(StringResources
                                        .getString(R.string.whtrDataForTodayWasSaved, whtr.getActivity())
                                );
                        }
                    }
                }
            }
            catch (WrongFragmentException ex)
            {
                Logger.logError(ex);
            }
            result = true;
        }
        else if (item.getItemId() == R.id.mainMenu_DeleteHistory)
        {
            try
            {
                Fragment f = findCurrentFragment(activity);
                // Only shows a confirmation dialog tagged with DialogKeys.TAG_DELETE_USER_HISTORY. Nothing
                // is deleted here.
                if (f instanceof HistoryFragment)
                {
                    HistoryFragment hf = (HistoryFragment) f;
                    ConfirmDialog
                            .newInstance(StringResources
                                            .getString(R.string.menu_history_deleteHistory, hf.getActivity()),
                                    StringResources
                                            .getString(R.string.dialog_areYouSure, hf.getActivity())
                            )
                            .show(hf.getFragmentManager(), DialogKeys.TAG_DELETE_USER_HISTORY);
                }
            }
            catch (WrongFragmentException ex)
            {
                Logger.logError(ex);
            }
            result = true;
        }
        else if(item.getItemId() == R.id.mainMenu_more_aboutApp)
        {
            // If the activity parameter is a CompletionCallback, it is notified before navigation;
            // the navigation itself uses the activity field and the details container.
            if (activity instanceof CompletionCallback)
                ((CompletionCallback)activity).onComplete();

            // 7 selects the about-app screen
            FragmentNavigator.showFragment(7,
                    this.activity.findViewById(R.id.main_layDetails),
                    this.activity.getSupportFragmentManager(),
                    new Bundle(),
                    this.activity
            );

            result = true;
        }
        else if(item.getItemId() == R.id.mainMenu_followUs_onFacebook)
        {
            // Each follow-us item opens a fixed web page with an ACTION_VIEW intent started from
            // the parameter activity, then applies the open transition to that activity.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampleapps"));
            activity.startActivity(browserIntent);
            ActivityTransitions.applyOpenTransition(activity);
            result = true;
        }
        else if(item.getItemId() == R.id.mainMenu_followUs_onTwitter)
        {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampleapps"));
            activity.startActivity(browserIntent);
            ActivityTransitions.applyOpenTransition(activity);
            result = true;
        }
        else if(item.getItemId() == R.id.mainMenu_followUs_onGooglePlus)
        {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/u/0/000000000000000000000"));
            activity.startActivity(browserIntent);
            ActivityTransitions.applyOpenTransition(activity);
            result = true;
        }
        else result = false;
        return result;
    }

    /**
     * Looks in the details container first, then falls back to android.R.id.content, and throws
     * WrongFragmentException if both are empty.
     */
    private static Fragment findCurrentFragment(FragmentActivity activity) throws WrongFragmentException
    {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.main_layDetails);
        if (f == null)
            f = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);

        if (f == null)
            throw new WrongFragmentException();
        return f;
    }

    /**
     * Sets all three flags to false and hides whichever of the items already exist.
     */
    public final void hideMenuItems()
    {
        setBmiMenuVisible(false);
        setWhtrMenuVisible(false);
        setHistoryMenuVisible(false);
    }

    /**
     * Records the requested visibility even when no item exists yet, so a later updateItems can
     * apply it.
     */
    public final void setBmiMenuVisible(boolean visible)
    {
        bmiVisible = visible;
        if (bmiMenuItem != null)
            bmiMenuItem.setVisible(visible);
    }

    /**
     * Follows the same pattern as setBmiMenuVisible, for the WHTR item.
     */
    public final void setWhtrMenuVisible(boolean visible)
    {
        whtrVisible = visible;
        if (whtrMenuItem != null)
            whtrMenuItem.setVisible(visible);
    }

    /**
     * Follows the same pattern as setBmiMenuVisible, for the history item.
     */
    public final void setHistoryMenuVisible(boolean visible)
    {
        historyVisible = visible;
        if (historyMenuItem != null)
            historyMenuItem.setVisible(visible);
    }

    /**
     * Gives freshly found menu items the visibility that the screens asked for.
     */
    public final void updateItems()
    {
        setBmiMenuVisible(bmiVisible);
        setWhtrMenuVisible(whtrVisible);
        setHistoryMenuVisible(historyVisible);
    }

    /**
     * Prepares the options menu again, so a new screen gets its items.
     */
    public final void refresh()
    {
        activity.supportInvalidateOptionsMenu();
    }
}
