/*
 * Pauses the shared player when a call rings or is answered, marking the pause as caused by the
 * call. When the phone returns to idle, it resumes only if that mark is set, so a user's own pause
 * survives a call.
 */
package com.pelnotra.stylephone7new.services;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Call state listener
 * @note: initialize it for a particular service in Service.onStartCommand() method.
 */
class CallStateListener extends PhoneStateListener {
    final PlayerFreeService service;

    CallStateListener(PlayerFreeService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Resume play right before the pause
                if (PlayerFreeService.mediaPlayer != null && service.pausedByCall) {
                    // Clearing the mark before play() means repeated idle reports after the same
                    // call cannot restart music the user paused later.
                    service.pausedByCall = false;
                    service.play();
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            // Ringing and off-hook share one branch, so answering a call that already paused
            // playback changes nothing.
            case TelephonyManager.CALL_STATE_RINGING:
                // Pause play
                if (PlayerFreeService.mediaPlayer != null && PlayerFreeService.mediaPlayer.isPlaying()) {
                    service.pause();
                    // Set only when music was actually playing, so a call during a user pause does
                    // not cause a resume afterwards.
                    service.pausedByCall = true;
                }
                break;
        }
    }
}
