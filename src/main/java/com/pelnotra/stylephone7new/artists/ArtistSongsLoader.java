/*
 * Loads the fragment's songs off the UI thread, then fills its list and header. The constructor's
 * mode picks the query: 0 queries by the fragment's artistName and any other value by its albumId,
 * so those fields must be set before execution. onPreExecute shows the loading bar. onPostExecute
 * hides it, then either shows the empty text or sets the adapter, the title, album name, artist
 * and album art, plus a song count with total duration; all of these except the totals come from
 * the first song.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.SongsFromArtistAdapter;
import com.pelnotra.stylephone7new.tracking.MediaQueries;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.util.TimeUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ArtistSongsLoader extends AsyncTask {
	ArrayList<Song> songs;
	final ArtistSongsFragment fragment;
	Context context;
	int mode;
	public ArtistSongsLoader(ArtistSongsFragment fragment,
			Context context, int mode) {
		super();
		this.fragment = fragment;
		this.context = context;
		this.mode = mode;
	}

	protected ArrayList<Song> loadSongs(Void... params) {
		// mode 0 loads by artist name, otherwise by album id
		if (mode == 0)
			songs = MediaQueries.querySongsByArtist(context, fragment.artistName);
		else
			songs = MediaQueries.querySongsByAlbum(context, fragment.albumId);
		return songs;
	}

	protected void showSongs(ArrayList<Song> songs) {
		super.onPostExecute(songs);
		fragment.loadingBar.setVisibility(View.GONE);
		// Null and empty results both show the empty text, so only a non-empty list reaches the
		// get(0) calls below.
		if (songs != null) {
			if (songs.isEmpty()) {
				fragment.emptyText.setVisibility(View.VISIBLE);
			} else {
				fragment.songAdapter = new SongsFromArtistAdapter(
						context, songs);
				fragment.songs = this.songs;
				fragment.titleText.setText(fragment.songs.get(0).getAlbum());
				fragment.albumNameText.setText(fragment.songs.get(0).getAlbum());
				fragment.artistNameText.setText(fragment.songs.get(0).getArtist());
				// The placeholder is shown until the art URI from MediaQueries loads.
				Picasso.with(context)
						.load(MediaQueries.getAlbumArtUri(context,
								fragment.songs.get(0).getAlbumId()))
						.placeholder(R.drawable.disk_player)
						.into(fragment.albumImage);
				Log.e("aaaaaaaaaaaaaaaaaaaa", (fragment.albumId+ " aaa: "+fragment.songs.get(0).getAlbumId()));
				// Summed as a long over every song; for example, durations 1000, 2000 and 3000
				// give 6000, so the text reads "3 songs, ", then the result of
				// formatDurationShort(6001), then " minutes".
				long totalDuration = 0;
				for (int i = 0; i < fragment.songs.size(); i++) {
					totalDuration = totalDuration + fragment.songs.get(i).getDuration();
				}
				fragment.durationText.setText(fragment.songs.size()
						+ " songs, "
						+ TimeUtils
								.formatDurationShort(totalDuration + 1)
						+ " minutes");
				fragment.songList.setAdapter(fragment.songAdapter);
				fragment.songAdapter.notifyDataSetChanged();
			}
		} else {
			fragment.emptyText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadSongs((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showSongs((ArrayList<Song>) result);
	}

	@Override
	protected void onPreExecute() {
		songs = new ArrayList<Song>();
		fragment.loadingBar.setVisibility(View.VISIBLE);
		fragment.emptyText.setVisibility(View.GONE);
		super.onPreExecute();
	}

}
