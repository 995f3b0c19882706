/*
 * Lists the stored users through a UserLoader under loader ID 2 and offers add, delete-all, backup
 * and restore buttons. onCreate starts the loader, and onActivityCreated attaches the adapter and
 * shows the progress view. onLoadFinished then fills the adapter, decides which buttons are
 * visible and reveals the list. The button listeners are built once with this fragment and
 * attached only between onResume and onPause. The delete-all, backup and restore listeners read
 * the package-visible buttons to title their confirm dialogs, and other code can call reloadUsers
 * to refresh the list or showMessage to show a timed message.
 */
package com.drabedex.bmicalculator.fragments;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.users.UserListAdapter;
import com.drabedex.bmicalculator.users.UserLoader;

import java.util.List;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class UsersFragment extends BaseFragment implements LoaderManager.LoaderCallbacks
{
	/**
	 * Package-visible so the confirm listeners can read each button's text for the dialog title.
	 */
	Button           deleteAllButton;
	Button           backupButton;
	Button           restoreButton;
	private ListView usersList;
	private Button   addButton;
	private UserListAdapter adapter;
	private boolean         listShown      = true;
	private boolean         initialResume  = true;
	private View            progressContainer;
	private View            listContainer;
	private MessageInformer messageInformer;
	/**
	 * Created once per fragment instance and reattached on each resume.
	 */
	private View.OnClickListener addListener       = new AddUserClickListener(this);
	private View.OnClickListener deleteAllListener = new DeleteAllClickListener(this);
	private View.OnClickListener backupListener    = new BackupClickListener(this);
	private View.OnClickListener restoreListener   = new RestoreClickListener(this);

	@Override
	@SuppressWarnings("unchecked")
	public final void onLoadFinished(Loader loader, Object data)
	{
		List users = (List) data;
		adapter.setUsers(users);
		// With fewer than two users, for example 0 or 1, delete-all and backup are hidden; with 2
		// or more they are shown. The restore button is left as it is.
		if(users.size() < 2)
		{
			deleteAllButton.setVisibility(View.GONE);
			backupButton.setVisibility(View.GONE);
		}
		else
		{
			deleteAllButton.setVisibility(View.VISIBLE);
			backupButton.setVisibility(View.VISIBLE);
		}
		// The list appears at once when resumed and fades in otherwise. listShown makes the call
		// do nothing if the list is already showing.
		if(isResumed())
			setListShown(true, false);
		else
			setListShown(true, true);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.adapter = new UserListAdapter(getActivity());
		// Starts loader 2 or reconnects to it; its first result reaches onLoadFinished.
		this.getLoaderManager().initLoader(2, null, this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.bmi_fragment_users, container, false);
		progressContainer = view.findViewById(R.id.progressContainer);
		listContainer = view.findViewById(R.id.listContainer);
		TextView textView = (TextView) view.findViewById(R.id.bmiUsers_txtLoading);
		textView.setText(StringResources.getString(R.string.activityChanger_Loading, getActivity()));
		TypefaceProvider.apply(textView, TypefaceProvider.regular(getActivity()));
		this.usersList = (ListView) view.findViewById(android.R.id.list);

		addButton = (Button) view.findViewById(R.id.users_btnAdd);
		addButton.setText(StringResources.getString(R.string.menu_users_add, getActivity()));
		TypefaceProvider.apply(addButton, TypefaceProvider.regular(getActivity()));

		deleteAllButton = (Button) view.findViewById(R.id.users_btnDeleteAll);
		deleteAllButton.setText(StringResources.getString(R.string.menu_users_deleteAll, getActivity()));
		TypefaceProvider.apply(deleteAllButton, TypefaceProvider.regular(getActivity()));

		backupButton = (Button) view.findViewById(R.id.users_btnBackup);
		backupButton.setText(StringResources.getString(R.string.menu_history_backup, getActivity()));
		TypefaceProvider.apply(backupButton, TypefaceProvider.regular(getActivity()));

		restoreButton = (Button) view.findViewById(R.id.users_btnRestore);
		restoreButton.setText(StringResources.getString(R.string.menu_history_restore, getActivity()));
		TypefaceProvider.apply(restoreButton, TypefaceProvider.regular(getActivity()));

		// Below API level 8, restore and backup are hidden when the view is built.
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO)
		{
			this.restoreButton.setVisibility(View.GONE);
			this.backupButton.setVisibility(View.GONE);
		}
		// Kept for showMessage, which needs this view to exist first.
		messageInformer = (MessageInformer) view.findViewById(R.id.bmi_ctrlMessageInformer);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		usersList.setAdapter(adapter);
		// Shows the progress view until the first result, turning listShown from true to false.
		setListShown(false, false);
	}

	@Override
	public final Loader onCreateLoader(int id, Bundle args)
	{
		return new UserLoader(getActivity());
	}

	@Override
	public final void onLoaderReset(Loader loader)
	{
		// Null is handed to the adapter when the loader's data is released.
		adapter.setUsers(null);
	}

	private void setListShown(boolean shown, boolean animate)
	{
		// progressContainer comes from onCreateView, so calling this before then throws.
		if(progressContainer == null)
			throw new IllegalStateException("Can't be used with a custom content view");
		if(listShown != shown)
		{
			listShown = shown;
			if(shown)
			{
				if(animate)
				{
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
					listContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
				}
				else
				{
					progressContainer.clearAnimation();
					listContainer.clearAnimation();
				}
				progressContainer.setVisibility(View.GONE);
				listContainer.setVisibility(View.VISIBLE);
			}
			else
			{
				if(animate)
				{
					progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
					listContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
				}
				else
				{
					progressContainer.clearAnimation();
					listContainer.clearAnimation();
				}
				progressContainer.setVisibility(View.VISIBLE);
				listContainer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void onPause()
	{
		// Listeners are removed before super.onPause, so clicks do nothing while the fragment is
		// paused.
		addButton.setOnClickListener(null);
		deleteAllButton.setOnClickListener(null);
		backupButton.setOnClickListener(null);
		restoreButton.setOnClickListener(null);
		super.onPause();
	}

	@Override
	public final void onResume()
	{
		// Reattached on every resume, undoing what onPause removed.
		addButton.setOnClickListener(this.addListener);
		deleteAllButton.setOnClickListener(this.deleteAllListener);
		backupButton.setOnClickListener(this.backupListener);
		restoreButton.setOnClickListener(this.restoreListener);
		super.onResume();

		// The first resume skips the reload because onCreate already started loader 2. Later
		// resumes, such as coming back from another screen, refresh the list.
		if(isResumed())
			if(!initialResume)
				reloadUsers();
		initialResume = false;
	}

	public final void reloadUsers()
	{
		// Restarts loader 2, dropping the current load; the new results arrive through
		// onLoadFinished.
		getLoaderManager().restartLoader(2, null, this);
	}

	public final void showMessage(String message)
	{
		// Relies on the messageInformer found in onCreateView.
		this.messageInformer.showTimed(message);
	}
}
