package com.pelnotra.stylephone7new.services;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * VolumeSeekListener
 * <b>the track volume bar status changes</b>
 */
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

	final PlayerFreeService service;

	VolumeSeekListener(PlayerFreeService service) {
		this.service = service;
	}
	/**
	 * The bar value is used directly as the stream volume index, which fits because bindViews sets
	 * the bar's max to the stream maximum. Flag 0 shows no system volume UI.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// set value to the System volume controller
		service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
				0);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
