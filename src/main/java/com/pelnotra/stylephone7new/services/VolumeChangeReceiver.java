package com.pelnotra.stylephone7new.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * VolumeChangeReceiver
 * 
 * <b>keeps the player screen's volume bar on the system music volume</b>
 */
class VolumeChangeReceiver extends BroadcastReceiver {
	final PlayerFreeService service;

	VolumeChangeReceiver(PlayerFreeService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The bar is gone once the player screen is; then there is nothing to update.
		if (service.volumeBar != null && service.volumeBar.get() != null) {
			service.volumeBar.get().setProgress(
					service.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		}
	}
}
