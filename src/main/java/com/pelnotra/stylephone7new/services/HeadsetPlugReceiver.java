/*
 * Tracks headset state from broadcasts that carry a "state" extra and copies it into the service's
 * headsetState. Whenever that value reads 0 (unplugged), it asks the service to pause.
 */
package com.pelnotra.stylephone7new.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * HeadsetPlugReceiver
 * 
 * <b>listens to headsets plugs AND unplugs</b>
 */
class HeadsetPlugReceiver extends BroadcastReceiver {
	final PlayerFreeService service;

	HeadsetPlugReceiver(PlayerFreeService service) {
		this.service = service;
	}
	
	/** Headset is plugged */
	private boolean headsetPlugged = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only real changes update the flags. A repeated unplug (0) or plug (1) report leaves
		// headsetPlugged and headsetState as they are.
		if (intent.hasExtra("state")) {
			if (headsetPlugged
					&& intent.getIntExtra("state", 0) == 0) {
				headsetPlugged = false;
				service.headsetState = 0;
			} else if (!headsetPlugged && intent.getIntExtra("state", 0) == 1) {
				headsetPlugged = true;
				service.headsetState  = 1;
			}
		}
		
		// Reads the service's value, not the intent, so a repeated unplug report still calls
		// pauseForHeadset. That call does nothing if the player is not playing.
		switch (service.headsetState ) {
		case 0:
			// headset unplugged
			service.pauseForHeadset();
			break;
		default:
			break;
		}
	}
}
