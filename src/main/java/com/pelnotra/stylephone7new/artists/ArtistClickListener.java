/*
 * Handles taps on the artist list. When the fragment still has a host listener, it marks the
 * playback source as 1 and passes on the name of the artist at the tapped position in the
 * fragment's displayedArtists.
 */
package com.pelnotra.stylephone7new.artists;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.stylephone7new.player.PlaybackState;

class ArtistClickListener implements AdapterView.OnItemClickListener {

	final ArtistsFragment fragment;

	ArtistClickListener(ArtistsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		if (fragment.selectListener != null) {
			PlaybackState.sourceType = 1;
			fragment.selectListener.onArtistSelected(
					fragment.displayedArtists.get(position).getName());
		}

	}

}
