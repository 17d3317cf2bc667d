/*
 * Queries songs through MediaQueries.querySongsByTitle on a background thread for the
 * add-favorites fragment. Back on the UI thread it either shows the empty text or installs an
 * ArtistSongAdapter over the result. The fragment's loading bar is shown before the query and
 * hidden once the query returns.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.pelnotra.stylephone7new.adapters.ArtistSongAdapter;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.tracking.MediaQueries;

import java.util.ArrayList;

public class AddToPlaylistLoadTask extends AsyncTask<Void, Void, ArrayList<Song>> {
	Context context;
	ArrayList<Song> songs;
	final AddFavoritesFragment owner;

	public AddToPlaylistLoadTask(AddFavoritesFragment fragment,Context context) {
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
		owner.loadingBar.setVisibility(View.GONE);
		// A null result and an empty result both show the empty text.
		if (result != null) {
			if (result.isEmpty()) {
				owner.emptyText.setVisibility(View.VISIBLE);
			} else {
				owner.loadingBar.setVisibility(View.GONE);
				owner.songAdapter = new ArtistSongAdapter(context, result);
				// The songs field is the same list as result, so originalSongs and filteredSongs
				// end up as one list object.
				owner.originalSongs = owner.filteredSongs = songs;
				owner.songListView.setAdapter(owner.songAdapter);
				owner.songAdapter.notifyDataSetChanged();

			}
		} else {
			owner.emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPreExecute() {
		songs = new ArrayList<Song>();
		owner.loadingBar.setVisibility(View.VISIBLE);
		owner.emptyText.setVisibility(View.GONE);
		super.onPreExecute();
	}
}
