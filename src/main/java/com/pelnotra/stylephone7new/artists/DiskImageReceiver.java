/*
 * Reloads the DiskFragment's album art for the current PlaybackState song whenever the
 * updateDiskAction broadcast is received. It uses the same Picasso request and placeholder as the
 * fragment's onCreateView.
 */
package com.pelnotra.stylephone7new.artists;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.tracking.MediaQueries;
import com.squareup.picasso.Picasso;

class DiskImageReceiver extends BroadcastReceiver {
	final DiskFragment owner;

	DiskImageReceiver(DiskFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored. As in the fragment, currentList must contain currentPosition
		// when this runs.
		if (intent.getAction().equals(PlaybackState.updateDiskAction)) {
			Picasso.with(owner.getActivity())
					.load(MediaQueries
							.getAlbumArtUri(
									owner.getActivity(),
									PlaybackState.currentList
											.get(PlaybackState.currentPosition)
											.getAlbumId()))
					.placeholder(R.drawable.disk_player)
					.into(owner.diskImage);
		}
	}
}
