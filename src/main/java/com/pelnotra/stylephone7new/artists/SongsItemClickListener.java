/*
 * Starts playback from a tapped row of SongsFragment. displayedSongs becomes the queue, the tapped
 * position becomes its start, and then the player activity opens.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;

class SongsItemClickListener implements OnItemClickListener {
	final SongsFragment owner;

	SongsItemClickListener(SongsFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// These are the same values the fragment's shuffle row sets, except that the position is
		// the tapped row instead of a random one.
		PlaybackState.keepCurrentSong = false;
		PlaybackState.sourceType = 2;
		PlaybackState.currentPosition = position;
		PlaybackState.hasActiveQueue = true;
		PlaybackState.currentList = owner.displayedSongs;
		owner.startActivity(new Intent(owner.getActivity(),PlaylistMusicPlayerFreeActivity.class));
	}
}
