/*
 * Starts playback from the tapped song: it makes the fragment's song list the current queue at the
 * tapped position and then opens the player activity.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;

class ArtistItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final ArtistSongsFragment fragment;

	ArtistItemClickListener(ArtistSongsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		PlaybackState.keepCurrentSong = false;
		PlaybackState.currentPosition = position;
		PlaybackState.hasActiveQueue = true;
		// The queue refers to the fragment's own list, which is the list the loader built the
		// adapter from, so positions match.
		PlaybackState.currentList = fragment.songs;
		fragment.startActivity(new Intent(fragment.getActivity(),
				PlaylistMusicPlayerFreeActivity.class));
	}

}
