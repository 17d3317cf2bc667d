/*
 * Loads albums off the UI thread through MediaQueries and shows them in the owning AlbumsFragment.
 * onPreExecute hides the empty text and shows the loading bar, doInBackground runs the query, and
 * onPostExecute hides the bar and then either shows the empty text or installs a new AlbumAdapter.
 * It writes the fragment's package fields directly, so the fragment's views must be bound before
 * the task is executed.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.pelnotra.stylephone7new.adapters.AlbumAdapter;
import com.pelnotra.stylephone7new.tracking.MediaQueries;
import com.pelnotra.stylephone7new.model.Track;

import java.util.ArrayList;

public class AlbumsLoader extends AsyncTask {
	ArrayList<Track> albums;
	Context context;
	final AlbumsFragment fragment;

	public AlbumsLoader(AlbumsFragment albumsFragment, Context context) {
		super();
		fragment = albumsFragment;
		this.context = context;
	}

	protected ArrayList<Track> loadAlbums(Void... params) {
		albums = MediaQueries.queryAlbums(context);
		return albums;
	}

	protected void showAlbums(ArrayList<Track> albums) {
		super.onPostExecute(albums);
		fragment.loadingBar.setVisibility(View.GONE);
		// A null result and an empty list both end with the empty text shown.
		if (albums != null) {
			if (albums.isEmpty()) {
				fragment.emptyText.setVisibility(View.VISIBLE);
			} else {
				fragment.albumAdapter = new AlbumAdapter(
						context, albums);
				// this.albums is the same list just given to the adapter, so list positions index
				// the fragment's albums correctly.
				fragment.albums = this.albums;
				fragment.albumList.setAdapter(fragment.albumAdapter);
				fragment.albumAdapter.notifyDataSetChanged();
			}

		} else {
			fragment.emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadAlbums((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showAlbums((ArrayList<Track>) result);
	}

	@Override
	protected void onPreExecute() {
		albums = new ArrayList<Track>();
		fragment.emptyText.setVisibility(View.GONE);
		fragment.loadingBar.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

}
