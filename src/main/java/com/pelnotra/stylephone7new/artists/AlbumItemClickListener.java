/*
 * Forwards a tap in the album list to the fragment's selection listener as the tapped album's id,
 * when a listener is attached.
 */
package com.pelnotra.stylephone7new.artists;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.stylephone7new.player.PlaybackState;

class AlbumItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final AlbumsFragment fragment;

	AlbumItemClickListener(AlbumsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Set before the callback, so an ArtistSongsFragment created afterwards reads its album id
		// argument instead of an artist name.
		PlaybackState.sourceType = 3;
		if (fragment.listener != null) {
			fragment.listener.onAlbumSelected(fragment.albums
					.get(position).getId());
		}
	}

}
