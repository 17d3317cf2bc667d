/*
 * Queries songs through MediaQueries.querySongsByTitle on a background thread and hands the result
 * to NowPlayingListFragment on the UI thread. It shows the fragment's progress bar while loading
 * and the empty text when nothing comes back.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.pelnotra.stylephone7new.adapters.SongListAdapter;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.tracking.MediaQueries;

import java.util.ArrayList;

public class NowPlayingLoadTask extends AsyncTask<Void, Void, ArrayList<Song>> {
	Context context;
	ArrayList<Song> songs;
	final NowPlayingListFragment owner;

	public NowPlayingLoadTask(NowPlayingListFragment fragment,
			Context context) {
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
		// Null and empty results both show the empty text, and the progress bar is hidden in every
		// case.
		if (result != null) {
			if (result.isEmpty()) {
				owner.emptyText.setVisibility(View.VISIBLE);
			} else {
				owner.progressBar.setVisibility(View.GONE);
				owner.adapter = new SongListAdapter(context, result);
				// songs holds the same list that was just passed to the adapter.
				owner.songs = songs;
				owner.listView.setAdapter(owner.adapter);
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
