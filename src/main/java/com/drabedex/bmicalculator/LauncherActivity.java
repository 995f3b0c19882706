/*
 * Gates the app on the EULA and moves old data to a new user. If EulaChecker reports acceptance,
 * the next screen opens at once. Otherwise a non-cancelable EulaDialog is shown, and its positive
 * result, delivered to onDialogResult, opens the next screen. Whatever the EULA state, onCreate
 * then looks up the active user. If that user owns BMI or WHtR rows, it creates a copy user,
 * points those rows at it and stores the new id. openNextScreen picks the tablet or phone main
 * activity from a stored preference.
 */
package com.drabedex.bmicalculator;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.TextView;

import com.drabedex.bmicalculator.ui.ActivityTransitions;
import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.fragments.dialogs.DialogResultListener;
import com.drabedex.bmicalculator.fragments.dialogs.EulaDialog;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.input.UserIdStore;
import com.drabedex.bmicalculator.users.User;
import com.drabedex.bmicalculator.utils.ScreenUtils;

public class LauncherActivity extends FragmentActivity implements DialogResultListener {
    @Override protected void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bmi_launcher);
        ((TextView) findViewById(R.id.launcher_link)).setText("www.appmaker.example");

        if (EulaChecker.isEulaAccepted(this)) {
            openNextScreen();
        }
        else {
            if (!EulaChecker.isEulaAccepted(this)) {
                EulaDialog eulaDialog= new EulaDialog();
                // With cancelable off, a back press or an outside tap does not dismiss the dialog.
                eulaDialog.setCancelable(false);
                eulaDialog.show(getSupportFragmentManager(), DialogKeys.eulaTag);
            }

        }
        // Entries of the previous app version are moved to a newly created user
        UserDao userDao= new UserDao(this);
        userDao.openReadable();
        // A null cursor means there is no active user, and then nothing is moved.
        Cursor cursor= userDao.getActiveUser();
        User bmiUser;
        if (cursor != null) {
            bmiUser= new User();
            bmiUser.fillFrom(cursor);
            cursor.close();
        }
        else {
            bmiUser= null;
        }

        // With no active user, only the user database is closed.
        if(bmiUser == null) {

            userDao.helper.close();
        }
        else {
            BmiDao bmiDao= new BmiDao(this);
            bmiDao.openWritable();
            Cursor cursorUser= bmiDao.queryByUser(bmiUser.userId);
            boolean existsOld;
            // A cursor that has rows stays open for the update loop below, and an empty one is
            // closed at once. The WHtR cursor follows the same pattern.
            if (cursorUser != null) {
                if (cursorUser.moveToFirst()) {
                    existsOld= true;
                } else {
                    cursorUser.close();
                    existsOld= false;
                }
            } else {
                existsOld= false;
            }
            WhtrDao whtrDao= new WhtrDao(this);
            whtrDao.openWritable();
            Cursor oldWhtr= whtrDao.queryByUser(bmiUser.userId);
            boolean existsWhtr;
            if (oldWhtr != null) {
                if (oldWhtr.moveToFirst()) {
                    existsWhtr= true;
                } else {
                    oldWhtr.close();
                    existsWhtr= false;
                }
            } else {
                existsWhtr= false;
            }
            // When the old user has neither BMI nor WHtR rows, all three helpers are closed and no
            // copy user is created.
            if(!existsOld && !existsWhtr) {
                bmiDao.helper.close();
                whtrDao.helper.close();
                userDao.helper.close();
            }
            else {
                // For example, if defaultUser is "Me", the new user is named "Me (copy from
                // previous app version)".
                StringBuilder stringBuilder = new StringBuilder();
                String defaultName= StringResources.getString(R.string.defaultUser, this);
                stringBuilder.append(defaultName);
                String copyName= stringBuilder.append(" (copy from previous app version)").toString();
                // The copy user takes the old user's age and height, with sex true.
                long newUserId= userDao.insert(copyName,  bmiUser.age, bmiUser.height, true);

                // A negative id means the insert failed, and the rows are then left unchanged.
                if(newUserId < 0) {

                    userDao.helper.close();
                }
                else {

                    userDao.helper.close();
                    // The new user is stored as the current user before its rows are moved.
                    UserIdStore.saveUserId(newUserId, PreferenceManager.getDefaultSharedPreferences(this));
                    if(existsOld) {
                        // The cursor already sits on its first row, so the body runs before the
                        // first moveToNext. Each BMI row is found by the _id in column 0, and its
                        // user column is set to the new id.
                        do {
                            long oldId= cursorUser.getLong(0);
                            ContentValues values= new ContentValues();
                            values.put("user", newUserId);
                            bmiDao.db.update("bmi", values, "_id= ? ", new String[]{
                                Long.toString(oldId)
                            });
                        }
                        while(cursorUser.moveToNext());
                        cursorUser.close();
                    }

                    // Same reassignment for the rows in the whtr table.
                    if(existsWhtr) {
                        do {
                            long oldId= oldWhtr.getLong(0);
                            ContentValues values= new ContentValues();
                            values.put("user", newUserId);
                            whtrDao.db.update("whtr", values, "_id= ? ", new String[]{
                                Long.toString(oldId)
                            });
                        }
                        while(oldWhtr.moveToNext());
                        oldWhtr.close();
                    }
                }
                bmiDao.helper.close();
                whtrDao.helper.close();
            }
        }
    }

    /**
     * finish runs first, so the launcher does not stay behind the main screen. The "f" preference
     * is written only when absent, from ScreenUtils.isLargeScreen. After that the stored value
     * decides between the tablet and phone activity, even if the screen check would now answer
     * differently.
     */
    private void openNextScreen() {
        finish();
        ActivityTransitions.applyCloseTransition(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (!prefs.contains("f")) {
            prefs.edit().putBoolean("f", ScreenUtils.isLargeScreen(this)).commit();
        }

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (defaultSharedPreferences.getBoolean("f", ScreenUtils.isLargeScreen(this)))
        {
            startActivity(new Intent(this, TabletMainActivity.class));
        } else {
            startActivity(new Intent(this, PhoneMainActivity.class));
        }
        ActivityTransitions.applyOpenTransition(this);
    }

    /**
     * A negative EULA result leaves the launcher open. A dialog with any other tag throws
     * IllegalArgumentException.
     */
    @Override public final void onDialogResult(boolean result, DialogFragment dialog) {
        if (DialogKeys.eulaTag.equals(dialog.getTag())) {
            if (result) {
                openNextScreen();
            }
        } else {
            throw new IllegalArgumentException(
                    "Activity " + getClass().toString() + " must implement " + "OnDialogResultListener for tag " +
                            dialog.getTag());
        }
    }
}
