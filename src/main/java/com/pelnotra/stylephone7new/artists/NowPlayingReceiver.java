package com.pelnotra.stylephone7new.artists;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnotra.stylephone7new.player.PlaybackState;

/**
 * Only redraws the rows on updateListAction. The list contents are not reloaded.
 */
class NowPlayingReceiver extends BroadcastReceiver {
	final NowPlayingListFragment owner;

	NowPlayingReceiver(NowPlayingListFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// No adapter until the songs have loaded, nor when the device has none.
		if (intent.getAction().equals(PlaybackState.updateListAction) && owner.adapter != null)
			owner.adapter.notifyDataSetChanged();
	}
}
