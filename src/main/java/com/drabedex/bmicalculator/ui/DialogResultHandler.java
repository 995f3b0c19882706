/*
 * Acts on a finished dialog by matching its fragment tag. It starts backup or restore, deletes a
 * user and their records, wipes data, deletes one history entry, or clears the selected user's
 * history. A negative result does nothing, and an unrecognised tag throws
 * IllegalArgumentException. Each database step opens its own DAO and closes its helper before the
 * next one starts. After a deletion, the handler either finishes the activity with the close
 * animation or asks the visible fragment to reload.
 */
package com.drabedex.bmicalculator.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.backup.BackupTask;
import com.drabedex.bmicalculator.backup.RestoreTask;
import com.drabedex.bmicalculator.database.DatabaseHelper;
import com.drabedex.bmicalculator.database.bmi.BmiDao;
import com.drabedex.bmicalculator.database.combined.BmiWhtrDao;
import com.drabedex.bmicalculator.database.users.UserDao;
import com.drabedex.bmicalculator.database.whtr.WhtrDao;
import com.drabedex.bmicalculator.history.HistoryItem;
import com.drabedex.bmicalculator.fragments.HistoryFragment;
import com.drabedex.bmicalculator.fragments.UsersFragment;
import com.drabedex.bmicalculator.fragments.dialogs.DialogKeys;
import com.drabedex.bmicalculator.fragments.dialogs.DialogResultListener;
import com.drabedex.bmicalculator.fragments.exceptions.WrongFragmentException;
import com.drabedex.bmicalculator.toast.ToastUtils;
import com.drabedex.bmicalculator.users.User;

public final class DialogResultHandler implements DialogResultListener {

	/**
	 * Holds a strong reference to the activity, which owns the fragments and receives toasts and
	 * finish calls.
	 */
	public DialogResultHandler(FragmentActivity activity) {
		this.activity = activity;
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Override
	public final void onDialogResult(boolean positive, DialogFragment dialogFragment) {
		// The no-action tag is ignored whether the result is positive or negative.
		if(DialogKeys.TAG_NO_ACTION.equals(dialogFragment.getTag())){
		} else if (DialogKeys.TAG_BACKUP_HISTORY.equals(dialogFragment.getTag())){
			if(positive) try {
				// Looks in the details pane first, then the content root, so it works in both
				// layouts.
				Fragment currentFragment = findCurrentFragment();
				// The task starts only when the visible fragment is a UsersFragment; otherwise
				// nothing happens.
				if (currentFragment instanceof UsersFragment) {
					(new BackupTask((UsersFragment) currentFragment)).execute(1);
				}
			} catch (WrongFragmentException e) {
				e.printStackTrace();
			}
		} else if (DialogKeys.TAG_RESTORE_HISTORY.equals(dialogFragment.getTag())) {
			if(positive) {
				try
				{
					Fragment currentFragment = findCurrentFragment();
					if (currentFragment instanceof UsersFragment) {
						(new RestoreTask((UsersFragment) currentFragment)).execute(1);
					}
				} catch (WrongFragmentException e) {
					e.printStackTrace();
				}
			}
		} else if (DialogKeys.TAG_DELETE_USER.equals(dialogFragment.getTag())) {
			if(positive) {
				// A missing argument gives -1, which matches no rows, so the "wasn't deleted"
				// toast is shown.
				long lUserId = dialogFragment.getArguments().getLong("userId", -1);

				BmiDao mBmiDao = new BmiDao(activity);
				mBmiDao.openWritable();
				Cursor bmiCursor = mBmiDao.queryByUser(lUserId);
				if (bmiCursor != null) {
					// deleteByUser is called only when the query finds at least one row for the
					// user.
					if (bmiCursor.moveToFirst()) mBmiDao.deleteByUser(lUserId);
					bmiCursor.close();
				}
				mBmiDao.helper.close();

				WhtrDao mWhtrDao = new WhtrDao(activity);
				mWhtrDao.openWritable();
				Cursor whtrCursor = mWhtrDao.queryByUser(lUserId);
				if (whtrCursor != null) {
					if (whtrCursor.moveToFirst()) mWhtrDao.deleteByUser(lUserId);
					whtrCursor.close();
				}
				mWhtrDao.helper.close();

				boolean bDeleted = false;
				UserDao mUserDao = new UserDao(activity);
				mUserDao.openWritable();
				// The user row is removed last, after that user's BMI and WHtR rows are gone. The
				// returned row count decides which toast appears.
				int iDeleted = mUserDao.db.delete("users", "_id = ? ", new String[]{Long
						.toString(lUserId)});
				if(iDeleted > 0) bDeleted = true;
				mUserDao.helper.close();

				if(bDeleted) ToastUtils.showMessage(R.string.userWasDeleted, activity);
				else ToastUtils.showMessage(R.string.userWasntDeleted, activity);

				User.loadSelected(preferences, activity);
				// finish comes before the transition call, as overridePendingTransition requires.
				activity.finish();
				ActivityTransitions.applyCloseTransition(activity);
			}
		} else if (DialogKeys.TAG_DELETE_ALL_DATA.equals(dialogFragment.getTag())) {
			if(positive){
				BmiDao mBmiDao = new BmiDao(activity);
				mBmiDao.openWritable();
				mBmiDao.db.delete("bmi", null, null);
				mBmiDao.helper.close();

				UserDao mUserDao = new UserDao(activity);
				mUserDao.openWritable();
				// BMI and WHtR tables are emptied completely, but users with flag bit 1 set are
				// kept. For example, flag 1 survives and flag 0 is deleted.
				mUserDao.db.delete("users", "flag & 1 = 0", null);
				mUserDao.helper.close();

				WhtrDao mWhtrDao = new WhtrDao(activity);
				mWhtrDao.openWritable();
				mWhtrDao.db.delete("whtr", null, null);
				mWhtrDao.helper.close();

				User.loadSelected(preferences, activity);
				try{
					Fragment currentFragment = findCurrentFragment();
					if(currentFragment instanceof UsersFragment) ((UsersFragment)currentFragment).reloadUsers();
				}catch (WrongFragmentException wfe){
					wfe.printStackTrace();
				}
			}
		} else if(DialogKeys.TAG_DELETE_HISTORY_ENTRY.equals(dialogFragment.getTag())){
			if(positive){
				// A missing date argument defaults to 0.
				long historyDate = dialogFragment.getArguments().getLong("EXTRA_HISTORY_DATE", 0);
				BmiWhtrDao bwDao = new BmiWhtrDao(activity);
				bwDao.helper = new DatabaseHelper(bwDao.context);
				bwDao.db = bwDao.helper.getWritableDatabase();
				SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
				User mUser = User.loadSelected(mPreferences, activity);
				// Looks up the joined BMI and WHtR row for the selected user at that date; only
				// the first row is used.
				Cursor cursor = bwDao.queryJoined(mUser.userId, historyDate);
				HistoryItem historyItem = null;
				if(cursor != null){
					if(cursor.moveToFirst()){
						historyItem = new HistoryItem(cursor);
					}
					cursor.close();
				}
				bwDao.helper.close();

				// If no matching entry exists, the method returns without deleting anything or
				// finishing the activity.
				if(historyItem == null) return;

				BmiDao mBmiDao = new BmiDao(activity);
				mBmiDao.openWritable();
				// Each table's row is deleted by its own id taken from the joined item, so both
				// halves of the entry are removed.
				long lId = historyItem.id;
				mBmiDao.db.delete("bmi", "_id = ?", new String[]{Long
						.toString(lId)});
				mBmiDao.helper.close();

				WhtrDao mWhtrDao = new WhtrDao(activity);
				mWhtrDao.openWritable();
				lId = historyItem.whtrId;
				mWhtrDao.db.delete("whtr", "_id = ?", new String[]{
						Long.toString(lId)});
				mWhtrDao.helper.close();

				activity.finish();
				ActivityTransitions.applyCloseTransition(activity);
			}
		} else if (DialogKeys.TAG_DELETE_USER_HISTORY.equals(dialogFragment.getTag())) {
			if(positive) {
				SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
				User mUser = User.loadSelected(mPreferences, activity);

				BmiDao mBmiDao = new BmiDao(activity);
				mBmiDao.openWritable();
				// Only the selected user's rows are removed, after which a visible HistoryFragment
				// reloads its list.
				mBmiDao.deleteByUser(mUser.userId);
				mBmiDao.helper.close();

				WhtrDao mWhtrDao = new WhtrDao(activity);
				mWhtrDao.openWritable();
				mWhtrDao.deleteByUser(mUser.userId);
				mWhtrDao.helper.close();

				try{
					Fragment currentFragment = findCurrentFragment();
					if(currentFragment instanceof HistoryFragment) ((HistoryFragment) currentFragment).reloadHistory();
				}catch (WrongFragmentException wfe){
					wfe.printStackTrace();
				}
			}
		} else {
			// Reached for any tag not handled above.
			throw new IllegalArgumentException("Activity " + this.getClass().toString() + " must implement " +
					"OnDialogPositiveResultListener for tag " + dialogFragment.getTag());
		}
	}

	/**
	 * Throws WrongFragmentException when neither container holds a fragment; every caller logs it
	 * and skips its fragment work.
	 */
	private Fragment findCurrentFragment() throws WrongFragmentException {
		Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.main_layDetails);
		if (fragment == null)
			fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
		if (fragment == null)
			throw new WrongFragmentException();
		return fragment;
	}

	private FragmentActivity activity;
	private SharedPreferences preferences;
}
