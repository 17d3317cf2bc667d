/*
 * Shows the device's artists in a list with a search box and a letter side bar, and reports the
 * chosen artist to the host activity. onCreateView starts LoadArtistsTask, which later sets
 * adapter, allArtists and displayedArtists; until then adapter is null. Search text narrows
 * allArtists into displayedArtists, which ArtistClickListener indexes by tapped position, so it
 * must match what the adapter shows. The host must implement ArtistSelectListener and
 * AllAlbumsListener, and the now-playing button writes PlaybackState's static fields before
 * opening the player screen.
 */
package com.pelnotra.stylephone7new.artists;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.ArtistAdapter;
import com.pelnotra.stylephone7new.model.Playlist;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.SettingMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.views.ButtonIos;
import com.pelnotra.stylephone7new.views.ClearEditText;
import com.pelnotra.stylephone7new.views.SideBar;
import com.pelnotra.stylephone7new.views.TouchLetterListener;

import java.util.ArrayList;
import java.util.Random;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class ArtistsFragment extends Fragment implements AdapterView.OnItemClickListener,
		TextWatcher, View.OnClickListener, TouchLetterListener {

	private View rootView;
	private ClearEditText searchEdit;
	private RelativeLayout searchLayout;
	ExpandableStickyListHeadersListView artistList;
	/**
	 * Null until LoadArtistsTask finds at least one artist.
	 */
	ArtistAdapter adapter;
	/**
	 * allArtists is the full loaded list; displayedArtists is the filtered subset the adapter
	 * currently shows.
	 */
	ArrayList<Playlist> allArtists, displayedArtists;
	TextView emptyText;
	SideBar sideBar;
	ArtistSelectListener selectListener;
	ProgressBar progressBar;
	private ButtonIos nowPlayingButton;
	private ButtonIos settingsButton;
	private AllAlbumsListener albumsListener;
	private  RelativeLayout allAlbumsLayout;

	@SuppressLint("SimpleDateFormat")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Log.i("slide", "ActivityFragment-onCreateView");
		// The view is inflated once and reused on later onCreateView calls.
		if (rootView == null)
			rootView = inflater.inflate(R.layout.frg_artists_layout, container,
					false);

		// A reused view may still sit in an earlier container, and a view can have only one
		// parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		initViews();
		// Empty lists let onTextChanged run before loading ends; each onCreateView starts a fresh
		// load that replaces them.
		displayedArtists = new ArrayList<Playlist>();
		allArtists = new ArrayList<Playlist>();
		new LoadArtistsTask(ArtistsFragment.this,
				getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		artistList.setOnItemClickListener(new ArtistClickListener(
				ArtistsFragment.this));
		return rootView;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Both casts must succeed; either failure is rethrown with the activity's description.
			selectListener = (ArtistSelectListener) activity;
			albumsListener = (AllAlbumsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	private void initViews() {
		searchLayout = (RelativeLayout) rootView
				.findViewById(R.id.rlt_search_artists);
		searchEdit = (ClearEditText) rootView
				.findViewById(R.id.edit_query_artists);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.prg_load_frg_artists);
		searchEdit.addTextChangedListener(this);
		artistList = (ExpandableStickyListHeadersListView) rootView
				.findViewById(R.id.lv_artists);
		sideBar = (SideBar) rootView
				.findViewById(R.id.sbr_fragment_artist_index_name);
		sideBar.setOnTouchingLetterChangedListener(this);
		settingsButton = (ButtonIos) rootView
				.findViewById(R.id.bt_nnow_playing_from_artist);

		nowPlayingButton = (ButtonIos) rootView
				.findViewById(R.id.btn_settings_from_artist);
		allAlbumsLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_all_album_from_frg_artists);
		
		emptyText = (TextView) rootView.findViewById(R.id.txt_empty_artists);
		allAlbumsLayout.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		nowPlayingButton.setOnClickListener(this);
	}

	/**
	 * Rebuilds displayedArtists from allArtists: an empty query restores every artist, otherwise
	 * names are matched case-insensitively as substrings, so "be" keeps "Bear" and "Maybe". The
	 * adapter gets the same list so tap positions line up.
	 */
	private void filterArtists(String query) {
		try {

			// A NullPointerException, from text changing before the adapter exists or from a null
			// artist name, is swallowed and leaves the adapter unchanged.
			ArrayList<Playlist> filtered = new ArrayList<Playlist>();
			displayedArtists = allArtists;
			if (TextUtils.isEmpty(query)) {
				adapter.setArtists(displayedArtists);
			} else {
				filtered.clear();

				for (int i = 0; i < displayedArtists.size(); i++) {
					String name = displayedArtists.get(i).getName();
					if (name.toUpperCase().indexOf(
							query.toUpperCase()) != -1
							|| name.toUpperCase().startsWith(
									query.toUpperCase()))
						filtered.add(displayedArtists.get(i));
				}
				displayedArtists = filtered;
				adapter.setArtists(filtered);
			}

		} catch (NullPointerException e) {

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {

		if (view == settingsButton) {
			startActivity(new Intent(getActivity(),
					SettingMusicPlayerFreeActivity.class));
		} else if (view == nowPlayingButton) {

			if (!PlaybackState.originalList.isEmpty()) {
				// With a queue already active, the player opens and keeps the current song.
				if (PlaybackState.hasActiveQueue) {
					PlaybackState.keepCurrentSong = true;

					PlaybackState.hasActiveQueue = true;

					startActivity(new Intent(getActivity(),
							PlaylistMusicPlayerFreeActivity.class));
				} else {
					// Otherwise a random start in [0, size) is chosen, 0 to 4 for five songs, and
					// the full list becomes the current list as source 2.
					int position = new Random()
							.nextInt(PlaybackState.originalList
									.size());

					PlaybackState.sourceType = 2;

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
		}
		
		else if (view == allAlbumsLayout){
			if (albumsListener != null) {
				albumsListener.onAllAlbumsClicked();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("slide", "ActivityFragment--onDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so later clicks do not reach the old activity; ArtistClickListener and onClick
		// check for null.
		selectListener = null;
		albumsListener = null;
	}


	/**
	 * Position 0 reports an empty name; position n reports the string form of displayedArtists
	 * entry n - 1.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PlaybackState.lastPosition = position;

		if (position > 0)
			selectListener.onArtistSelected(""
					+ displayedArtists.get(position - 1));
		else
			selectListener.onArtistSelected("");
	}

	@Override
	public void onLetterChanged(String letter) {
		try {
			// Only the first character is used; an empty letter or a missing adapter throws and is
			// caught, leaving the list unscrolled.
			String firstLetter = "" + letter.charAt(0);
			int position = adapter.findPositionForLetter(firstLetter);
			if (position != -1) {
				artistList.setSelection(position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i("slide", "ActivityFragment--onPause");

	}

	@Override
	public void onResume() {

		Log.e("DEBUG", "onResume of HomeFragment");
		try {
			// Clearing the search fires onTextChanged with an empty query, so returning shows
			// every artist again.
			searchEdit.setText("");

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("slide", "ActivityFragment--onStop");

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Guards text events that arrive before onCreateView has created the lists.
		if (displayedArtists != null)
			filterArtists(s.toString());
	}

}
