/*
 * Shows the albums returned by MediaQueries in a list under a header whose controls open settings,
 * the player or the all-songs view. onCreateView inflates the layout once and reuses it, binds the
 * views, starts an AlbumsLoader on the thread pool to fill albums and albumAdapter, and hooks
 * AlbumItemClickListener to the list. The host activity must implement both AlbumSelectedListener
 * and AllSongsListener: onAttach casts it to each and onDetach clears both. The player button
 * works on the static PlaybackState, either resuming the active queue or starting a new queue at a
 * random song of originalList.
 */
package com.pelnotra.stylephone7new.artists;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.AlbumAdapter;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.model.Track;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.SettingMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.views.ButtonIos;

import java.util.ArrayList;
import java.util.Random;

public class AlbumsFragment extends Fragment implements View.OnClickListener {
	ProgressBar loadingBar;
	TextView emptyText;
	ListView albumList;
	/**
	 * Filled by AlbumsLoader with the same list the adapter shows, so a list position indexes it
	 * directly; stays null until a load returns a non-empty list.
	 */
	ArrayList<Track> albums;
	AlbumAdapter albumAdapter;
	/**
	 * Cleared in onDetach, so callers check it for null before use.
	 */
	AlbumSelectedListener listener;
	private AllSongsListener allSongsListener;
	private RelativeLayout titleLayout, allSongsLayout;
	private ButtonIos settingsButton, nowPlayingButton;

	private void bindViews() {
		titleLayout = (RelativeLayout) rootView
				.findViewById(R.id.rlt_title_from_albums);
		nowPlayingButton = (ButtonIos) rootView
				.findViewById(R.id.btn_settings_from_albums);
		settingsButton = (ButtonIos) rootView
				.findViewById(R.id.bt_nnow_playing_from_albums);
		allSongsLayout = (RelativeLayout) rootView
				.findViewById(R.id.rlt_allsong_from_album);
		loadingBar = (ProgressBar) rootView.findViewById(R.id.prg_load_frg_album);
		emptyText = (TextView) rootView.findViewById(R.id.txt_empty_album);
		allSongsLayout.setOnClickListener(this);
		albumList = (ListView) rootView.findViewById(R.id.lv_album);
		settingsButton.setOnClickListener(this);
		nowPlayingButton.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If either cast fails the exception is rethrown, so attaching to an activity that
			// lacks either interface fails at once.
			listener = (AlbumSelectedListener) activity;
			allSongsListener = (AllSongsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onClick(View v) {
		if (v == settingsButton) {
			startActivity(new Intent(getActivity(),
					SettingMusicPlayerFreeActivity.class));
		} else if (v == nowPlayingButton) {
			// The empty check also protects Random.nextInt below, which throws when its bound is
			// 0.
			if (!PlaybackState.originalList.isEmpty()) {
				// An active queue is resumed: only the flags change, and currentList is left as it
				// is.
				if (PlaybackState.hasActiveQueue) {
					PlaybackState.keepCurrentSong = true;
					PlaybackState.hasActiveQueue = true;
					startActivity(new Intent(getActivity(),
							PlaylistMusicPlayerFreeActivity.class));
				} else {
					// Otherwise a new queue starts at a random index of originalList, for example
					// 0 to 4 for five songs; currentList then refers to that same list object
					// rather than a copy.
					int position = new Random().nextInt(PlaybackState.originalList
							.size());
					PlaybackState.currentPosition = position;
					PlaybackState.hasActiveQueue = true;
					PlaybackState.keepCurrentSong = false;
					PlaybackState.currentList = PlaybackState.originalList;
					startActivity(new Intent(getActivity(),
							PlaylistMusicPlayerFreeActivity.class));
				}
			} else {
				ToastHelper.showToast(getActivity(), "List Music Empty !");
			}
		} else if (v == allSongsLayout) {
			if (allSongsListener != null) {
				allSongsListener.onAllSongsClicked();
			}
		}

	}

	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("slide", "ActivityFragment-onCreateView");
		// The inflated view is kept in rootView and returned again on later calls instead of being
		// inflated anew.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frg_albums_layout, container,
					false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A view can have only one parent, so the cached view is removed from its old container
		// before it is returned for reattachment.
		if (parent != null) {
			parent.removeView(rootView);
		}
		bindViews();

		// A new load starts on every onCreateView, including when the cached view is reused; the
		// loader's onPreExecute shows the loading bar before the query runs.
		new AlbumsLoader(this, getActivity())
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
		albumList.setOnItemClickListener(new AlbumItemClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("slide", "ActivityFragment--onDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
		allSongsListener = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("slide", "ActivityFragment--onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("slide", "ActivityFragment--onStop");
	}
}
