/*
 * Loads the artist list off the main thread and hands it to ArtistsFragment. onPreExecute shows
 * the progress bar, doInBackground calls MediaQueries.queryArtists, and onPostExecute hides the
 * bar and either shows the empty text or installs a new ArtistAdapter. It writes the fragment's
 * package-private fields directly, so the fragment's views must exist before execution.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.pelnotra.stylephone7new.adapters.ArtistAdapter;
import com.pelnotra.stylephone7new.model.Playlist;
import com.pelnotra.stylephone7new.tracking.MediaQueries;

import java.util.ArrayList;

public class LoadArtistsTask extends AsyncTask<Void, Void, ArrayList<Playlist>> {
	final ArtistsFragment fragment;
	Context context;
	ArrayList<Playlist> artists;

	public LoadArtistsTask(ArtistsFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	protected ArrayList<Playlist> doInBackground(Void... unused) {
		artists = MediaQueries.queryArtists(context);
		return artists;
	}

	@Override
	protected void onPreExecute() {
		artists = new ArrayList<Playlist>();
		fragment.progressBar.setVisibility(View.VISIBLE);
		fragment.emptyText.setVisibility(View.GONE);
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(ArrayList<Playlist> result) {
		super.onPostExecute(result);
		fragment.progressBar.setVisibility(View.GONE);
		if (result != null) {
			if (result.isEmpty()) {
				fragment.emptyText.setVisibility(View.VISIBLE);
			} else {
				// Only a non-empty result creates the adapter; the adapter, allArtists and
				// displayedArtists all refer to the same list, so filtering starts from the full
				// set.
				fragment.adapter = new ArtistAdapter(context, result);
				fragment.displayedArtists = artists;
				fragment.allArtists = artists;
				fragment.artistList.setAdapter(fragment.adapter);
				fragment.adapter.notifyDataSetChanged();
			}
		} else {
			fragment.emptyText.setVisibility(View.VISIBLE);
		}
	}
}
