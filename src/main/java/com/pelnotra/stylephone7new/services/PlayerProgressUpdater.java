/*
 * Refreshes the total-time label, elapsed-time label and progress bar from the service's static
 * media player. It then posts itself again on the shared static handler 100 ms later, so one post
 * starts a loop that repeats until it is removed from the handler.
 */
package com.pelnotra.stylephone7new.services;

import android.util.Log;

import com.pelnotra.stylephone7new.util.TimeUtils;

class PlayerProgressUpdater implements Runnable {
    final PlayerFreeService service;

    PlayerProgressUpdater(PlayerFreeService service) {
      this.service = service;
    }

    @Override
    public void run() {
      // Each read is guarded on its own: if the player is in a state where the call throws
      // IllegalStateException, that value stays 0 and the update goes on.
      long totalDuration = 0;
      try {
        totalDuration = PlayerFreeService.mediaPlayer.getDuration();
      }catch (IllegalStateException e){
        Log.d("","totalDuration = "+totalDuration);
      }
      long currentDuration = 0;
      try {
        currentDuration = PlayerFreeService.mediaPlayer.getCurrentPosition();
      }catch (IllegalStateException e){
        Log.d("","currentDuration = "+currentDuration);
      }
      // Any exception while setting the views is swallowed, so the reschedule below still runs.
      try {
        service.totalTimeView.get().setText(TimeUtils.formatDuration(totalDuration));
        service.elapsedTimeView.get().setText(TimeUtils.formatDuration(currentDuration));
        // Updating progress bar
        int progress = TimeUtils.percentOf(currentDuration, totalDuration);
        service.progressBar.get().setProgress(progress);
        Log.d("","currentDuration = "+currentDuration);

      }catch (Exception e){}
      // Run again after 100 milliseconds
      PlayerFreeService.handler.postDelayed(this, 100);
    }
  }
