/*
 * Shows the selected user's BMI history in a list, loaded by a HistoryLoader under loader ID 1.
 * onCreate starts the loader unless the selected user's flag is set. In that case onCreateView
 * hides the history and shows a message instead. Results arrive in onLoadFinished, which fills the
 * adapter, switches between the empty text, list and progress views, and tells the menu handler
 * whether the history items should be visible. The progress view shows from onActivityCreated
 * until the first result, and later resumes restart the loader to refresh the data.
 */
package com.drabedex.bmicalculator.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.ui.SettingsProvider;
import com.drabedex.bmicalculator.control.MessageInformer;
import com.drabedex.bmicalculator.history.BmiHistoryAdapter;
import com.drabedex.bmicalculator.history.HistoryLoader;
import com.drabedex.bmicalculator.menu.MenuActionHandler;
import com.drabedex.bmicalculator.resources.StringResources;
import com.drabedex.bmicalculator.users.User;

import java.util.List;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public final class HistoryFragment extends BaseFragment implements LoaderManager.LoaderCallbacks
{
	private ViewGroup historyContainer;
	private ListView  historyList;
	private TextView  emptyView;

	private BmiHistoryAdapter adapter;
	/**
	 * Records which of list and progress is showing, so setListShown only acts on a change.
	 * onActivityCreated flips it to false before any data arrives.
	 */
	private boolean           listShown      = true;
	/**
	 * True until the first onResume, which must not reload because onCreate already started the
	 * loader.
	 */
	private boolean           initialResume  = true;
	private View              progressContainer;
	private View              listContainer;
	private MessageInformer   messageInformer;
	private MenuActionHandler screenController;
	private SharedPreferences preferences;

	@Override
	@SuppressWarnings("unchecked")
	public final void onLoadFinished(Loader loader, Object data)
	{
		// The loader's result is cast to a List, and an empty list means the user has no history
		// entries.
		List list = (List) data;
		adapter.replaceItems(list);
		// Empty: only the no-data text stays visible and the history menu items are hidden. The
		// listShown flag is not touched in this branch.
		if(list.isEmpty())
		{
			emptyView.setVisibility(View.VISIBLE);
			listContainer.setVisibility(View.GONE);
			progressContainer.setVisibility(View.GONE);
			screenController.setHistoryMenuVisible(false);
		}
		else
		{
			emptyView.setVisibility(View.GONE);
			listContainer.setVisibility(View.VISIBLE);
			progressContainer.setVisibility(View.GONE);
			screenController.setHistoryMenuVisible(true);
			// When resumed, the list appears at once; otherwise it fades in over the progress
			// view.
			if(isResumed())
				setListShown(true, false);
			else
				setListShown(true, true);
		}
	}
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The hosting activity must implement SettingsProvider, or this cast throws
		// ClassCastException.
		screenController = ((SettingsProvider) getActivity()).getSettings();
		screenController.hideMenuItems();
		adapter = new BmiHistoryAdapter(getActivity());
		User selectedUser = User.loadSelected(preferences, getActivity());

		// A flagged selected user gets no loader; onCreateView shows the message in place of the
		// history.
		if(!selectedUser.isFlagSet())
			this.getLoaderManager().initLoader(1, null, this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup view = (ViewGroup) inflater.inflate(R.layout.bmi_fragment_history, container, false);
		progressContainer = view.findViewById(R.id.progressContainer);
		listContainer = view.findViewById(R.id.listContainer);
		historyContainer = (ViewGroup) view.findViewById(R.id.history_layHistory);
		historyList = (ListView) view.findViewById(android.R.id.list);
		emptyView = (TextView) view.findViewById(android.R.id.empty);
		historyList.setEmptyView(emptyView);
		emptyView.setText(StringResources.getString(R.string.noHistoryData, getActivity()));
		TypefaceProvider.apply(emptyView, TypefaceProvider.regular(getActivity()));
		TextView textView = (TextView) view.findViewById(R.id.bmiHistory_txtLoading);
		textView.setText(StringResources.getString(R.string.activityChanger_Loading, getActivity()));
		TypefaceProvider.apply(textView, TypefaceProvider.regular(getActivity()));
		messageInformer = (MessageInformer) view.findViewById(R.id.bmi_ctrlMessageInformer);

		User selectedUser = User.loadSelected(preferences, getActivity());
		TextView txtUser = (TextView) view.findViewById(R.id.main_txtUser);
		txtUser.setTypeface(TypefaceProvider.highlight(getActivity()));
		txtUser.setText(selectedUser.name);
		if(selectedUser.isFlagSet())
		{
			historyContainer.setVisibility(View.GONE);
			messageInformer.setVisibility(View.VISIBLE);
			// The message's {0} placeholder is replaced with the default user's name string.
			messageInformer.showInfo(StringResources.getString(R.string.history_SetDifferentUser, getActivity()).replace("{0}", StringResources.getString(R.string.defaultUser, getActivity())));
		}
		else
		{
			historyContainer.setVisibility(View.VISIBLE);
			messageInformer.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		historyList.setAdapter(adapter);
		// Starts in the loading state without animation. listShown goes from true to false, so the
		// progress view shows and the list stays hidden until the first result.
		setListShown(false, false);
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// Only resumes after the first one reload, for example when coming back to this screen.
		// Flagged users get no loader here either.
		if(isResumed())
			if(!initialResume && !User.loadSelected(preferences, getActivity()).isFlagSet())
				reloadHistory();
		// Cleared after every resume, so only the first resume skips the reload.
		initialResume = false;
	}

	public final void reloadHistory()
	{
		// Uses the same ID 1 as initLoader, so the previous load is dropped and a new
		// HistoryLoader is started, even if no loader existed yet.
		getLoaderManager().restartLoader(1, null, this);
	}

	@Override
	public final Loader onCreateLoader(int id, Bundle args)
	{
		return new HistoryLoader(getActivity());
	}

	@Override
	public final void onLoaderReset(Loader loader)
	{
		// Null is handed to the adapter so it lets go of the reset loader's data.
		adapter.replaceItems(null);
	}

	private void setListShown(boolean shown, boolean animate)
	{
		// progressContainer is set in onCreateView, so calling this before then throws.
		if(progressContainer == null)
			throw new IllegalStateException("Can't be used with a custom content view");
		// Repeated calls with the same value do nothing. For example, two calls with shown true
		// change the views only once.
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
}
