/*
 * Runs HistoryRestorer.restore off the main thread and shows its message on the users screen.
 * onPreExecute takes the application context and opens a progress dialog, doInBackground stores
 * the result string, and onPostExecute closes the dialog, then shows the message and reloads users
 * if the fragment is still reachable.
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

public final class RestoreTask extends AsyncTask
{

    public RestoreTask(UsersFragment fragment)
    {
        // Held weakly so the running task does not keep a closed fragment in memory.
        fragmentRef = new WeakReference<UsersFragment>(fragment);
    }

    @Override
    protected final Object doInBackground(Object... params)
    {
        result = HistoryRestorer.restore(context);
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        if(progressDialog != null)
            try
            {
                progressDialog.dismiss();
            }
            catch(Exception exception) { }
        // An IllegalStateException from a fragment that can no longer show anything is caught, so
        // the finished task does not crash the app.
        if(fragmentRef != null && fragmentRef.get() != null)
            try
            {
                fragmentRef.get().showMessage(result);
                fragmentRef.get().reloadUsers();
                return;
            }
            catch(IllegalStateException e)
            {
                e.printStackTrace();
            }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        // The fragment must still be referenced and attached when execute is called; otherwise
        // this line throws.
        FragmentActivity activity = fragmentRef.get().getActivity();
        // Taken while the fragment is still attached, so the restore runs even if the screen is
        // left before the background work starts.
        context = activity.getApplicationContext();
        progressDialog = ProgressDialog.show(activity, StringResources.getString(R.string.dialogHistoryRestore, activity), StringResources.getString(R.string.dialogHistoryRestoreMsg, activity));
    }

    private ProgressDialog progressDialog;
    private WeakReference<UsersFragment> fragmentRef;
    private String result;
    private Context context;
}
