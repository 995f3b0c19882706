package com.drabedex.bmicalculator.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fragments.UsersFragment;
import com.drabedex.bmicalculator.resources.StringResources;

import java.lang.ref.WeakReference;

/**
 * Runs the restore off the UI thread, then shows its message text on the users fragment and
 * reloads the user list.
 */
public final class RestoreTask extends AsyncTask
{

    public RestoreTask(UsersFragment usersfragment)
    {
        // Held weakly so a pending restore does not keep a closed fragment alive.
        activityRef = new WeakReference(usersfragment);
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        new HistoryRestorer();
        // The application context is passed so the restore itself holds no reference to the
        // activity.
        String s = HistoryRestorer.restore(context);
        result = s;
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute((Void)obj);
        if(progressDialog != null)
            try
            {
                progressDialog.dismiss();
            }
            catch(Exception exception) { }
        // The fragment may be gone by the time the restore finishes, and then the result text is
        // dropped.
        if(activityRef != null && activityRef.get() != null)
            try
            {
                ((UsersFragment)activityRef.get()).showMessage(result);
                ((UsersFragment)activityRef.get()).reloadUsers();
                return;
            }
            catch(IllegalStateException illegalstateexception)
            {
                illegalstateexception.printStackTrace();
            }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();
        FragmentActivity fragmentactivity = ((UsersFragment)activityRef.get()).getActivity();
        // Taken while the fragment is still attached, so the restore runs even if the screen is
        // left before the background work starts.
        context = fragmentactivity.getApplicationContext();
        progressDialog = ProgressDialog.show(fragmentactivity, StringResources.getString(R.string.dialogHistoryRestore, fragmentactivity), StringResources.getString(R.string.dialogHistoryRestoreMsg, fragmentactivity));
    }

    private ProgressDialog progressDialog;
    private WeakReference activityRef;
    private String result;
    private Context context;
}
