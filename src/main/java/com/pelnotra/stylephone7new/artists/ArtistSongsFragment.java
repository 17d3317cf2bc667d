/*
 * Lists the songs of one artist or one album under a header that shows the album name, artist, art
 * and total duration. The static PlaybackState.sourceType selects the mode. With 1, the artist
 * name argument is read and an ArtistSongsLoader in mode 0 queries by name; with 3, the album id
 * argument is read and mode 1 queries by id; any other value reads neither and starts no load.
 * onCreateView reuses one inflated view, reads the arguments, binds the views, starts the load and
 * attaches ArtistItemClickListener. The host activity must implement ArtistSongsListener, which
 * receives the back tap.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.SongsFromArtistAdapter;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.views.ButtonIos;
import com.pelnotra.stylephone7new.views.TextviewIos;

import java.util.ArrayList;
import java.util.Random;

public class ArtistSongsFragment extends Fragment implements View.OnClickListener {
	TextView albumNameText, artistNameText, durationText, emptyText;
	ImageView albumImage;
	ListView songList;
	SongsFromArtistAdapter songAdapter;
	ProgressBar loadingBar;
	ArtistSongsListener listener;
	private String artistKey;
	/**
	 * Set in onCreateView only when sourceType is 1; ArtistSongsLoader reads it in mode 0.
	 */
	String artistName;
	/**
	 * Set only when sourceType is 3; ArtistSongsLoader reads it in mode 1.
	 */
	long albumId;
	private ButtonIos backButton, playButton;
	private RelativeLayout titleLayout;
	TextviewIos titleText;
	/**
	 * Reset to an empty list by loadSongs, then replaced with the loader's result;
	 * ArtistItemClickListener queues it by position.
	 */
	ArrayList<Song> songs;
	/**
	 * Stores the album id under NAME_ARTISTS. onCreateView reads it back with getLong only when
	 * sourceType is 3.
	 */
	public static ArtistSongsFragment newInstance(String artistKey,long albumId) {
		ArtistSongsFragment fragment = new ArtistSongsFragment();
		Bundle args = new Bundle();
		args.putString("KEY_ARTISTS", artistKey);
		args.putLong("NAME_ARTISTS", albumId);
		fragment.setArguments(args);
		return fragment;
	}
	/**
	 * Stores the artist name under NAME_ARTISTS, which onCreateView reads with getString only when
	 * sourceType is 1; that key holds a String or a long depending on which factory created the
	 * fragment.
	 */
	public static ArtistSongsFragment newInstance(String artistKey,String artistName) {
		ArtistSongsFragment fragment = new ArtistSongsFragment();
		Bundle args = new Bundle();
		args.putString("KEY_ARTISTS", artistKey);
		args.putString("NAME_ARTISTS", artistName);
		fragment.setArguments(args);
		return fragment;
	}
	private View rootView;
	private void bindViews(){
		titleLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_title_listsong_from_artist);
		playButton = (ButtonIos) rootView.findViewById(R.id.btn_playing_listsong_from_artist);
		titleText = (TextviewIos) rootView.findViewById(R.id.txt_albums_listsong_from_artist);
		backButton = (ButtonIos) rootView.findViewById(R.id.bt_back_listsong_from_artist);
		emptyText = (TextView) rootView.findViewById(R.id.txt_empty_list_song_from_artists);
		loadingBar = (ProgressBar) rootView.findViewById(R.id.prg_load_frg_songs_from_artists);
		albumImage = (ImageView) rootView.findViewById(R.id.imv_image_album_listsong_from_artist);
		artistNameText = (TextView) rootView.findViewById(R.id.txt_name_singer_listsong_from_artists);
		albumNameText = (TextView) rootView.findViewById(R.id.txt_name_albums_listsong_from_artists);
		durationText = (TextView) rootView.findViewById(R.id.txt_name_duration_listsong_from_artists);
		songList = (ListView) rootView.findViewById(R.id.lv_listsong_from_artist);
		backButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
	}
	/**
	 * Needs bindViews to have run first, because it sets the backButton text and the loader works
	 * on the bound views. With a sourceType other than 1 or 3, no loader starts and songs stays
	 * empty.
	 */
	public void loadSongs() {
		songs = new ArrayList<Song>();
		try{
			if(PlaybackState.sourceType==1){
				backButton.setText("Artists");
				new ArtistSongsLoader(this,getActivity(),0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			}else if(PlaybackState.sourceType==3){
				backButton.setText("Albums");
				new ArtistSongsLoader(this,getActivity(),1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A failed cast is rethrown, so the host must implement ArtistSongsListener.
			listener = (ArtistSongsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}
	@Override
	public void onClick(View v) {
		if(v==backButton){
			// Passes the current sourceType: 1 or 3 while this list is shown, or 2 once the play
			// button below has started a random queue.
			listener.onBackClicked(PlaybackState.sourceType);
		}else if(v==playButton){
			// Follows the same flow as the player button in AlbumsFragment, except that starting a
			// new random queue also sets sourceType to 2; the empty check keeps nextInt from
			// receiving a bound of 0.
			if (!PlaybackState.originalList.isEmpty()) {
				if(PlaybackState.hasActiveQueue){
					PlaybackState.keepCurrentSong = true;
					PlaybackState.hasActiveQueue = true;
					startActivity(new Intent(getActivity(), PlaylistMusicPlayerFreeActivity.class));
				}else{
					// For example, an originalList of 10 songs gives a start index from 0 to 9;
					// currentList then shares that list object.
					int position = new Random().nextInt(PlaybackState.originalList.size());
					PlaybackState.sourceType=2;
					PlaybackState.currentPosition = position;
					PlaybackState.hasActiveQueue = true;
					PlaybackState.keepCurrentSong = false;
					PlaybackState.currentList = PlaybackState.originalList;
					startActivity(new Intent(getActivity(), PlaylistMusicPlayerFreeActivity.class));
				}
				
					
			} else {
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
		// The view is inflated only once and then reused; it must leave its old parent before it
		// is returned, because a view can have only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.frg_listsong_from_artists, container, false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		if (getArguments() != null) {
			// The arguments must be read before loadSongs, because the loader reads artistName or
			// albumId from this fragment.
			artistKey = getArguments().getString("KEY_ARTISTS");
			// Reads only the argument for the current mode, matching the type that each
			// newInstance stored under NAME_ARTISTS.
			if(PlaybackState.sourceType==1)
			artistName = getArguments().getString("NAME_ARTISTS");
			else if(PlaybackState.sourceType==3)
				albumId = getArguments().getLong("NAME_ARTISTS");
		}
		bindViews();
		loadSongs();
		// Attached after loadSongs; until the loader sets an adapter, the list has no rows to tap.
		songList.setOnItemClickListener(new ArtistItemClickListener(this));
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
