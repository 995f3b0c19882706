/*
 * Runs the history backup off the main thread while a progress dialog covers the screen, then
 * hands the resulting message to the users fragment. onPreExecute builds and shows the dialog from
 * the fragment's activity and keeps the application context. doInBackground passes that context to
 * HistoryBackup and stores the returned message in a field. onPostExecute dismisses the dialog and
 * shows the message only if the fragment can still be reached through the weak reference. The
 * Integer parameters are not read.
 */
package com.drabedex.bmicalculator.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.UsersFragment;
import com.drabedex.bmicalculator.resources.StringResources;

import java.lang.ref.WeakReference;

public final class BackupTask extends AsyncTask<Integer, Integer, Void>{
	
	public BackupTask(UsersFragment fragment) {
		this.fragmentRef = new WeakReference<>(fragment);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Dereferences the fragment without a null check, so the fragment must still be alive when
		// execute is called.
		FragmentActivity mActivity = fragmentRef.get().getActivity();
		// Taken while the fragment is still attached, so the backup runs even if the screen is
		// left before the background work starts.
		context = mActivity.getApplicationContext();
		
		String title = StringResources.getString(R.string.dialogHistoryBackup, mActivity);
		String msg = StringResources.getString(R.string.dialogHistoryBackupMsg, mActivity);

		progressDialog = ProgressDialog.show(mActivity, title, msg);
	}

	@Override
	protected final Void doInBackground(Integer... params) {
		HistoryBackup backup = new HistoryBackup();
		// The message travels to onPostExecute through this field, because the task's own result
		// type is Void.
		result = backup.backupHistory(context);
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Dismiss can throw if the dialog's window is already gone; the exception is swallowed so
		// the message is still delivered.
		if(progressDialog != null) try {progressDialog.dismiss();} catch (Exception e){}
		if(fragmentRef != null && fragmentRef.get() != null){
			try{
				// An IllegalStateException from showMessage is logged instead of crashing the main
				// thread.
				fragmentRef.get().showMessage(this.result);
			}catch(IllegalStateException e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * A weak reference, so a running task does not keep a closed fragment in memory.
	 */
	private WeakReference<UsersFragment> fragmentRef;
	private ProgressDialog progressDialog;
	private String result;
	private Context context;
}
