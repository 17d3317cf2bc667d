/*
 * Makes the now-playing fragment's song list the playback queue, starting at the tapped row, and
 * then starts the player service.
 */
package com.pelnotra.stylephone7new.artists;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelnotra.stylephone7new.player.PlaybackState;

class NowPlayingItemClickListener implements OnItemClickListener {
	final NowPlayingListFragment owner;

	NowPlayingItemClickListener(NowPlayingListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// sourceType and hasActiveQueue are left unchanged here, unlike in the songs screen's
		// click listener.
		PlaybackState.keepCurrentSong = false;
		PlaybackState.currentPosition = position;
		PlaybackState.currentList = owner.songs;
		owner.startPlayerService();
	}
}
