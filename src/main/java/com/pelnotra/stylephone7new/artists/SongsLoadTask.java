/*
 * Queries songs through MediaQueries.querySongsByTitle on a background thread for SongsFragment
 * and shows its progress bar in the meantime. When the query returns, it either shows the empty
 * text or installs an ArtistSongAdapter over the result.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.pelnotra.stylephone7new.adapters.ArtistSongAdapter;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.tracking.MediaQueries;

import java.util.ArrayList;

public class SongsLoadTask extends AsyncTask<Void, Void, ArrayList<Song>> {
	Context context;
	ArrayList<Song> songs;
	final SongsFragment owner;

	public SongsLoadTask(SongsFragment fragment, Context context) {
		super();
		owner = fragment;
		this.context = context;
	}

	@Override
	protected ArrayList<Song> doInBackground(Void... voids) {
		songs = MediaQueries.querySongsByTitle(context);
		return songs;
	}

	@Override
	protected void onPostExecute(ArrayList<Song> result) {
		super.onPostExecute(result);
		owner.progressBar.setVisibility(View.GONE);
		// Null and empty results both show the empty text.
		if (result != null) {
			if (result.isEmpty()) {
				owner.emptyText.setVisibility(View.VISIBLE);
			} else {
				owner.adapter = new ArtistSongAdapter(context, result);
				// songs is the same list as result, so displayedSongs, allSongs and
				// PlaybackState.originalList all become one shared list object. filterSongs only
				// reads it and builds separate filtered lists.
				owner.displayedSongs = owner.allSongs = PlaybackState.originalList = songs;
				owner.songList.setAdapter(owner.adapter);
				owner.adapter.notifyDataSetChanged();

			}
		} else {
			owner.emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPreExecute() {
		songs = new ArrayList<Song>();
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.emptyText.setVisibility(View.GONE);
		super.onPreExecute();
	}
}
