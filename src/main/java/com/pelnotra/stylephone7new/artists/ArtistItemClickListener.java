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
	public void onItemClick(AdapterView<?> adapter, View view,
			int position, long arg3) {
		// Queues the fragment's own song list, so position indexes the same list the adapter
		// shows. currentList shares that object rather than copying it.
		PlaybackState.openedFromPlaylist = false;
		PlaybackState.currentPosition = position;
		PlaybackState.hasActiveQueue = true;
		PlaybackState.currentList = fragment.songs;
		Intent intent = new Intent(fragment.getActivity(),
				PlaylistMusicPlayerFreeActivity.class);
		fragment.startActivity(intent);
	}

}
