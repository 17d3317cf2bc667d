/*
 * Dispatches broadcast intents to the player service by comparing the intent action with the
 * action constants in PlaybackState. Each action calls the matching service method: play/pause,
 * next, previous, shuffle, repeat, close or open the player. Only the first matching branch runs,
 * and an unknown action does nothing. The close branch also resets the play button image, stops
 * the foreground notification and clears the service's static notification manager.
 */
package com.pelnotra.stylephone7new.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.player.PlaybackState;

class PlaybackControlReceiver extends BroadcastReceiver {
    /**
     * The service every branch acts on; it is also the Context used when sending broadcasts.
     */
    final PlayerFreeService service;

    PlaybackControlReceiver(PlayerFreeService service) {
      this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(PlaybackState.playAction)) {
        // Sends updateListAction to list receivers before toggling play/pause; the close branch
        // does the same.
        PlaybackState.sendBroadcastAction(service, PlaybackState.updateListAction);
        service.togglePlayPause();
        Log.e("Playcontrol", "play/pause");
      } else if (intent.getAction().equals(PlaybackState.nextAction)) {
        service.playNext();
        Log.e("Playcontrol", "next");
      } else if (intent.getAction().equals(PlaybackState.previousAction)) {
        service.playPrevious();
        Log.e("Playcontrol", "pre");
      } else if (intent.getAction().equals(PlaybackState.shuffleAction)) {
        service.toggleShuffle();
        Log.e("Playcontrol", "shuffle");
      } else if (intent.getAction().equals(PlaybackState.repeatAction)) {
        Log.e("Playcontrol", "repeat");
        service.toggleRepeat();
      } else if (intent.getAction().equals(PlaybackState.closeNotificationAction)) {
        PlaybackState.sendBroadcastAction(service, PlaybackState.updateListAction);
        Log.e("Close", "Pause");
        // Puts the play image back on the play button, since this branch ends playback; get() on
        // playButton must return a live view here.
        service.playButton.get().setImageResource(R.drawable.play_playlist_song_selector);
        // Above API level 15 this pauses the static media player and removes the foreground
        // notification. On older versions it only asks the service to dismiss the notification and
        // does not pause here.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
          PlayerFreeService.mediaPlayer.pause();
          service.stopForeground(true);
        }else {
          service.dismissNotification();
        }
        // Nulls the static notification manager once the notification is gone, so later readers of
        // that field get null.
        PlayerFreeService.notificationManager = null;
      } else if(intent.getAction().equals(PlaybackState.clickNotificationAction)){
        service.openPlayerActivity(service);
      }
    }
  }
