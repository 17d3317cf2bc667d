/*
 * Shows the songs loaded by SongsLoadTask in a sticky-header list with a letter sidebar and a
 * search box. SongsLoadTask sets allSongs and displayedSongs to one list and installs the adapter.
 * Typing filters that list into displayedSongs, and the sidebar jumps to a letter's row. Tapping a
 * row, the now-playing button or the shuffle row makes displayedSongs the PlaybackState queue and
 * opens the player activity, so the queue is whatever the search currently shows.
 */
package com.pelnotra.stylephone7new.artists;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.ArtistSongAdapter;
import com.pelnotra.stylephone7new.model.Song;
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

public class SongsFragment extends Fragment implements TextWatcher, OnClickListener,
		OnItemClickListener, TouchLetterListener {
	ExpandableStickyListHeadersListView songList;
	SideBar sideBar;
	public ArtistSongAdapter adapter;
	/**
	 * The list currently shown: allSongs itself when there is no search, otherwise a new filtered
	 * list. It also becomes the playback queue.
	 */
	public ArrayList<Song> displayedSongs;
	/**
	 * Holds every loaded song; after loading it is the same object as displayedSongs and
	 * PlaybackState.originalList.
	 */
	public ArrayList<Song> allSongs;
	private View rootView;
	private RelativeLayout titleLayout;
	private RelativeLayout searchLayout;
	private ClearEditText searchEdit;
	private ButtonIos nowPlayingButton;
	TextView emptyText;
	ProgressBar progressBar;
	PlayingInfoListener songInfoListener;
	private RelativeLayout shuffleLayout;
	private ButtonIos settingsButton;

	public SongsFragment() {
	}

	private void bindViews() {
		titleLayout = (RelativeLayout) rootView
				.findViewById(R.id.rlt_title_from_songs);
		nowPlayingButton = (ButtonIos) rootView
				.findViewById(R.id.btn_settings_from_songs);
		settingsButton = (ButtonIos) rootView
				.findViewById(R.id.bt_nnow_playing_from_songs);
		searchLayout = (RelativeLayout) rootView
				.findViewById(R.id.rlt_search_songs);
		searchEdit = (ClearEditText) rootView
				.findViewById(R.id.edit_query_songs);
		searchEdit.addTextChangedListener(this);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.prg_load_frg_songs);
		emptyText = (TextView) rootView.findViewById(R.id.txt_empty_song_frg);
		shuffleLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_shuffle_from_all_songs);
		songList = (ExpandableStickyListHeadersListView) rootView
				.findViewById(R.id.lv_listsong_frg);
		sideBar = (SideBar) rootView.findViewById(R.id.sbr_fragment_songs_index_name);
		sideBar.setOnTouchingLetterChangedListener(this);
		settingsButton.setOnClickListener(this);
		nowPlayingButton.setOnClickListener(this);
		shuffleLayout.setOnClickListener(this);
	}

	/**
	 * Rebuilds displayedSongs from allSongs and hands it to the adapter, and an empty filter
	 * restores allSongs. A song matches when its artist and title, joined by a space and
	 * upper-cased, contain the upper-cased filter. For example, the filter "beat" matches artist
	 * "The Beatles" with title "Help", since "THE BEATLES HELP" contains "BEAT".
	 */
	private void filterSongs(String filter) {
		try {
			ArrayList<Song> filteredList = new ArrayList<Song>();
			displayedSongs = allSongs;
			if (TextUtils.isEmpty(filter)) {
				if (displayedSongs != null)
					adapter.setSongs(displayedSongs);
			} else {
				filteredList.clear();
				// Case-insensitive match against "artist title"
				for (Song song : displayedSongs) {
					String data = song.getArtist() + " " + song.getTitle();
					if (data.toUpperCase().indexOf(filter.toUpperCase()) != -1 || data.toUpperCase().startsWith(filter.toUpperCase()))
						filteredList.add(song);
				}
				displayedSongs = filteredList;
				adapter.setSongs(displayedSongs);
			}

		} catch (NullPointerException e) {
			// This is reached when adapter is still null, before SongsLoadTask finishes, and the
			// error is only printed.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLetterChanged(String letter) {
		try {
			// Only the first character of letter is used. A result of -1 leaves the selection
			// where it is, and an empty string throws in charAt and is caught below.
			int position = adapter.findPositionForLetter("" + letter.charAt(0));
			if (position != -1)
				songList.setSelection(position);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onClick(View v) {
		if (v == settingsButton)
			startActivity(new Intent(getActivity(), SettingMusicPlayerFreeActivity.class));
		else if (v == nowPlayingButton) {
			// With an empty list, including before loading ends, the tap only shows a toast.
			if (displayedSongs.isEmpty() != true) {
				// With a queue already active, the player opens on the current song. Otherwise
				// playback starts at a random row: on ten songs, nextInt(10) gives a start
				// position from 0 to 9.
				if (PlaybackState.hasActiveQueue) {
					PlaybackState.hasActiveQueue = true;
					PlaybackState.keepCurrentSong=true;
					startActivity(new Intent(getActivity(),
							PlaylistMusicPlayerFreeActivity.class));
				} else {
					int position = new Random().nextInt(displayedSongs.size());
					PlaybackState.sourceType = 2;
					PlaybackState.currentPosition = position;
					PlaybackState.hasActiveQueue = true;
					PlaybackState.keepCurrentSong=false;
					PlaybackState.currentList = displayedSongs;
					startActivity(new Intent(getActivity(),
							PlaylistMusicPlayerFreeActivity.class));
				}
			}else{
				ToastHelper.showToast(getActivity(), "List Music Empty !");
			}
		}else if(v==shuffleLayout){
			// Whenever the list is not empty, shuffle starts at a random row of the shown list and
			// replaces any active queue.
			if(displayedSongs.isEmpty()!=true){
				int position = new Random().nextInt(displayedSongs.size());
				PlaybackState.sourceType = 2;
				PlaybackState.currentPosition = position;
				PlaybackState.hasActiveQueue = true;
				PlaybackState.keepCurrentSong=false;
				PlaybackState.currentList = displayedSongs;
				startActivity(new Intent(getActivity(),PlaylistMusicPlayerFreeActivity.class));
			}else{
				ToastHelper.showToast(getActivity(), "List Music Empty !");
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i("slide", "ActivityFragment-onCreateView");
		// Reuse the inflated view and detach it from its previous parent
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frg_songs_layout, container,
					false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		bindViews();
		// Fresh empty lists let the click handlers' isEmpty checks run, showing the empty-list
		// toast, until SongsLoadTask delivers the songs.
		displayedSongs = new ArrayList<Song>();
		allSongs = new ArrayList<Song>();
		// bindViews must run first, because executeOnExecutor calls onPreExecute immediately on
		// this thread and onPreExecute uses progressBar and emptyText.
		new SongsLoadTask(this, getActivity())
		.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// Row taps go to SongsItemClickListener, which starts playback.
		songList.setOnItemClickListener(new SongsItemClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("slide", "ActivityFragment--onDestroy");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// Records the row and shows the text of displayedSongs at position - 1, treating row zero
		// as having no song; for position 3 that is displayedSongs.get(2).
		PlaybackState.lastPosition = position;
		if (position > 0)
			songInfoListener.showSongInfo("" + displayedSongs.get(position - 1));
		else
			songInfoListener.showSongInfo("");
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
			// Clearing the search box notifies onTextChanged with an empty string, which resets
			// the list to allSongs.
			searchEdit.setText("");
		} catch (Exception e) {
			e.printStackTrace();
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
		try {
			if (displayedSongs != null)
				filterSongs(s.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
