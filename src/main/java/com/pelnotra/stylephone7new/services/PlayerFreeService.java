/*
 * Runs music playback in a started service. One static MediaPlayer plays PlaybackState.currentList
 * at PlaybackState.currentPosition, while the service drives the player screen's widgets and a
 * status-bar notification. Screen views are taken from static fields of
 * PlaylistMusicPlayerFreeActivity and held weakly. Screen and notification buttons both become
 * broadcasts on the PlaybackState actions that controlReceiver is registered for. playSong resets
 * the player, updates labels, prepares asynchronously and rebuilds the notification; onPrepared
 * starts playback, and onCompletion picks the next track by the repeat and shuffle flags. onCreate
 * creates the player before onStartCommand can play.
 */
package com.pelnotra.stylephone7new.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RemoteViews;
import android.widget.SeekBar;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.tracking.AppPreferences;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.util.TimeUtils;
import com.pelnotra.stylephone7new.views.TextviewIos;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Background music playback service, controlled from the player screen and
 * from its notification.
 */
public class PlayerFreeService extends Service implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener

{

    private static PlayerFreeService instance = null;
    /**
     * Static so helpers such as CallStateListener read it through the class. togglePlayPause's
     * error path swaps in a new instance.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Assigned in bindViews; VolumeSeekListener writes the volume through it.
     */
    AudioManager audioManager;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * loads this class.
     */
    static Handler handler = new Handler();
    /**
     * Assigned only on the older-platform branch of showNotification, where the notification is
     * posted through it instead of startForeground.
     */
    public static NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    /**
     * Both views are rebuilt by each showNotification call; togglePlayPause edits their play icon
     * and then reposts the notification.
     */
    static RemoteViews compactNotificationView;
    static RemoteViews expandedNotificationView;
    /**
     * Kept so togglePlayPause can post it again after changing the views.
     */
    Notification notification;

    /** Set when playback was paused because of a phone call */
    boolean pausedByCall = false;
    /** 0: headset unplugged, 1: headset plugged */
    int headsetState = 1;
    private TelephonyManager telephonyManager;
    /**
     * Null until the first onStartCommand registers it. onDestroy uses that null check to know
     * whether the call listener and volume receiver need removing.
     */
    private PhoneStateListener callStateListener;


    /**
     * refer to headset plugs
     */
    private BroadcastReceiver headsetReceiver = new HeadsetPlugReceiver(this);

    /**
     * Posted on handler by scheduleProgressUpdate. It is removed in playSong, while the seek bar
     * is dragged, and in onDestroy.
     */
    public Runnable progressUpdater = new PlayerProgressUpdater(this);

    /**
     * Weak references avoid keeping the screen's views alive. get() returns null once a view is
     * collected, or if the activity field was null when bound.
     */
    WeakReference<TextviewIos> elapsedTimeView, totalTimeView;
    private WeakReference<TextviewIos> artistNameView;
    private WeakReference<TextviewIos> songNameView;
    private WeakReference<TextviewIos> trackCountView;

    /**
     * progressBar reports to this service as its seek listener; volumeBar reports to a
     * VolumeSeekListener.
     */
    WeakReference<SeekBar> progressBar, volumeBar;

    private WeakReference<ImageButton> prevButton;

    WeakReference<ImageButton> playButton;

    private WeakReference<ImageButton> nextButton;

    /**
     * reference to volume changes
     */
    private BroadcastReceiver volumeReceiver = new VolumeChangeReceiver(this);
    /**
     * reference to control like prev btn, play, next btn on screen
     */
    public BroadcastReceiver controlReceiver = new PlaybackControlReceiver(this);

    /**
     * Builds the player notification showing the given track name and artist.
     */
    private void showNotification(Context ctx, String title, String artist) {

        // Both layouts are rebuilt on every call, so earlier icon changes are dropped and the play
        // button again shows the pause icon.
        compactNotificationView = new RemoteViews(getPackageName(),
                R.layout.notification_music_bar);
        expandedNotificationView = new RemoteViews(getPackageName(),
                R.layout.notification_music_bar_big);

        // Marks the current track as kept, so a later onStartCommand does not call playSong again
        // for it.
        PlaybackState.keepCurrentSong = true;
        // loadDiskBitmap may return null, and it decodes the image separately for each view.
        compactNotificationView.setImageViewBitmap(R.id.status_bar_icon,
                loadDiskBitmap(ctx));

        expandedNotificationView.setImageViewBitmap(R.id.status_bar_album_art,
                loadDiskBitmap(ctx));

        Intent intent = new Intent(ctx, PlaylistMusicPlayerFreeActivity.class);

        // SINGLE_TOP reuses the screen if it is already on top, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // All five PendingIntents use request code 100. The four broadcasts stay distinct because
        // their intents carry different actions.
        PendingIntent clickIntent = PendingIntent.getActivity(ctx, 100, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent prevIntent = PendingIntent.getBroadcast(ctx, 100,
                new Intent(PlaybackState.previousAction), 0);

        PendingIntent pendingPlayIntent = PendingIntent.getBroadcast(ctx, 100,
                new Intent(PlaybackState.playAction), 0);

        PendingIntent nextIntent = PendingIntent.getBroadcast(ctx, 100,
                new Intent(PlaybackState.nextAction), 0);

        PendingIntent dismissIntent = PendingIntent.getBroadcast(ctx, 100,
                new Intent(PlaybackState.closeNotificationAction), 0);

        compactNotificationView.setOnClickPendingIntent(R.id.layout_notification,
                clickIntent);

        expandedNotificationView.setOnClickPendingIntent(R.id.layout_notification,
                clickIntent);

        compactNotificationView.setOnClickPendingIntent(R.id.status_bar_play,
                pendingPlayIntent);

        expandedNotificationView.setOnClickPendingIntent(R.id.status_bar_play,
                pendingPlayIntent);

        compactNotificationView.setOnClickPendingIntent(R.id.status_bar_next,
                nextIntent);

        expandedNotificationView.setOnClickPendingIntent(R.id.status_bar_next,
                nextIntent);

        // Only the expanded layout gets a previous-track handler.
        expandedNotificationView.setOnClickPendingIntent(R.id.status_bar_prev,
                prevIntent);

        compactNotificationView.setOnClickPendingIntent(R.id.status_bar_collapse,
                dismissIntent);

        expandedNotificationView.setOnClickPendingIntent(R.id.status_bar_collapse,
                dismissIntent);

        compactNotificationView.setImageViewResource(R.id.status_bar_play,
                R.drawable.ic_notifi_pause);

        expandedNotificationView.setImageViewResource(R.id.status_bar_play,
                R.drawable.ic_notifi_pause);

        compactNotificationView.setTextViewText(R.id.status_bar_track_name, title);

        expandedNotificationView.setTextViewText(R.id.status_bar_track_name, title);

        compactNotificationView.setTextViewText(R.id.status_bar_artist_name, artist);

        expandedNotificationView.setTextViewText(R.id.status_bar_artist_name, artist);

        // ICE_CREAM_SANDWICH_MR1 is API 15, so API 16 and up take this branch with an expanded
        // view and foreground status. API 15 and below post a compact-only notification without
        // going foreground.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            notification = new Notification.Builder(ctx).build();
            notification.contentView = compactNotificationView;
            notification.bigContentView = expandedNotificationView;
            // With FLAG_AUTO_CANCEL, tapping the notification's body also removes it.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.icon = R.drawable.disk_player;

            // Id 10000 is shared with togglePlayPause and dismissNotification, so they replace or
            // cancel this same notification.
            startForeground(10000, notification);
        } else {
            notificationBuilder = new NotificationCompat.Builder(ctx)
                    .setTicker("iMusic").setAutoCancel(true)
                    .setContent(compactNotificationView);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(10000, notificationBuilder.build());
        }

    }


    /**
     * Binds the player screen's views and sets this service as their listener
     */
    private void bindViews() {

        // Any exception, such as a null view before the screen has built its widgets, silently
        // skips the rest, including listeners and volume setup. Fields past the failing step keep
        // their previous values.
        try {
            //Bind view from screen
            elapsedTimeView = new WeakReference<TextviewIos>(
                    PlaylistMusicPlayerFreeActivity.currentDurationLabel);

            totalTimeView = new WeakReference<TextviewIos>(
                    PlaylistMusicPlayerFreeActivity.totalDurationLabel);

            artistNameView = new WeakReference<TextviewIos>(
                    PlaylistMusicPlayerFreeActivity.artistsNameLabel);

            songNameView = new WeakReference<TextviewIos>(
                    PlaylistMusicPlayerFreeActivity.songsNameLabel);

            trackCountView = new WeakReference<TextviewIos>(
                    PlaylistMusicPlayerFreeActivity.songCountLabel);

            progressBar = new WeakReference<SeekBar>(
                    PlaylistMusicPlayerFreeActivity.songProgressBar);
            // Seek events go to onStartTrackingTouch and onStopTrackingTouch below.
            progressBar.get().setOnSeekBarChangeListener(this);

            volumeBar = new WeakReference<SeekBar>(
                    PlaylistMusicPlayerFreeActivity.volumeSeekBar);

            prevButton = new WeakReference<ImageButton>(
                    PlaylistMusicPlayerFreeActivity.previousButton);

            playButton = new WeakReference<ImageButton>(
                    PlaylistMusicPlayerFreeActivity.playButton);

            nextButton = new WeakReference<ImageButton>(
                    PlaylistMusicPlayerFreeActivity.nextButton);

            // Clicks go to onClick, which rebroadcasts them as the same actions the notification
            // buttons send.
            prevButton.get().setOnClickListener(this);
            playButton.get().setOnClickListener(this);
            nextButton.get().setOnClickListener(this);



            // Get system volume controller
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            // set system volume in seekbar progress
            volumeBar.get().setProgress(

            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            // set max of seekbar volume is max of system volume

            volumeBar.get().setMax(

            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

            // listener to Changed when Scrolling for change volume
            volumeBar.get()

            .setOnSeekBarChangeListener(new VolumeSeekListener(this));

        } catch (Exception e)

        {
        }

    }

    /**
     * Pauses playback when the headset is unplugged
     */
    final void pauseForHeadset() {
        // pause() does nothing unless the player is playing.
        pause();
    }

    public void initMediaPlayer() {

        // Called from onCreate. The new player starts idle with no data source, and every callback
        // is routed to this service.
        mediaPlayer = new

                MediaPlayer();

        mediaPlayer.setOnCompletionListener(this);

        mediaPlayer.setOnErrorListener(this);

        mediaPlayer.setOnBufferingUpdateListener(this);

        mediaPlayer.setOnSeekCompleteListener(this);

        mediaPlayer.setOnInfoListener(this);

        mediaPlayer.setOnPreparedListener(this);

        mediaPlayer.setAudioStreamType(

        AudioManager.STREAM_MUSIC);

    }

    public void openPlayerActivity(Context context) {

        // Marks the track as kept so a following onStartCommand will not restart it, then opens
        // the screen and sets the play icon from the player's state.
        PlaybackState.keepCurrentSong = true;

        Intent intent = new Intent(context,
                PlaylistMusicPlayerFreeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        if (mediaPlayer.isPlaying()) {

            playButton.get().setImageResource(R.drawable.pause_playlist_song_selector);
        } else {

            playButton.get().setImageResource(R.drawable.play_playlist_song_selector);
        }

    }

    public void playSong(String file, String title, String artist) {

        // Stops progress updates before reset(), which returns the player to idle with no valid
        // position or duration until the next track is prepared.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.reset();

        try {
            // The bar works on a 0–100 scale; onStopTrackingTouch turns that value into a seek
            // position.
            progressBar.get().setProgress(0);

            progressBar.get().

            setMax(100);

            Log.e("next", file + ":" + artist + ":" + title);
            Log.e("Notif", "yes7");
            // Shows the pause icon ahead of time, because onPrepared starts playback on its own.
            playButton.get().setImageResource(

            R.drawable.pause_playlist_song_selector);

            songNameView.get().setText(title);

            artistNameView.get().

            setText(artist);

            try {
                mediaPlayer.setDataSource(file);
                // prepareAsync returns at once; onPrepared runs when loading completes and starts
                // the track.
                mediaPlayer.prepareAsync();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            } catch (IOException e) {
                // Only an IOException shows a message. Every caught case falls through, so the
                // broadcasts, notification and track count below still update.
                ToastHelper.showToast(getApplicationContext(),
                        "mp3 not found");
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Tells other components, through these two actions, that the current track changed.
            PlaybackState.sendBroadcastAction(PlayerFreeService.this,
                    PlaybackState.updateDiskAction);

            PlaybackState.sendBroadcastAction(PlayerFreeService.this,
                    PlaybackState.updateListAction);

            showNotification(
                    getApplicationContext(), title,
                    artist);

            // Shows a one-based count; position 2 in a 10-track list reads "3 Of 10".
            trackCountView.get().setText(
                    (PlaybackState.currentPosition + 1) + " Of "+
                            PlaybackState.currentList.size()
            );


        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * load the disk image resource
     */
    public Bitmap loadDiskBitmap(Context ctx) {

        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Returns null if decoding fails. Catching Error also covers an OutOfMemoryError.
        try {
            bitmap = BitmapFactory.decodeResource(ctx.getResources(),
                    R.drawable.disk_player, options);
        } catch (Error e) {

        } catch (Exception e) {
        }

        return bitmap;
    }

    public void pause() {

        // The guard makes pause safe to call in any playing state. It changes neither the icons
        // nor the notification.
        if (mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
        }
    }

    public void play() {

        // Starting only when not playing keeps the progress updater from being posted twice.
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            scheduleProgressUpdate();
        }
    }

        /*
     *當跳到某個時間
     * @param mp MediaPlayer
     */


    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    /*
     * update progress bar when media is playing
     */
    public void scheduleProgressUpdate() {

        // Posts the updater once, 100 ms from now.
        handler.postDelayed(progressUpdater, 100);// postdelay per 1/10s
    }

    /*
     * Toggle repeat; turning it on turns shuffle off
     */
    public void toggleRepeat() {
        // Turning repeat on clears the shuffle flag, so at most one mode is on.
        Log.v("btnRepeat", "btnRepeat");
        if (PlaybackState.repeatOn) {
            // Turning repeat off leaves shuffle unchanged.
            PlaybackState.repeatOn = false;
            ToastHelper.showToast(getApplicationContext(), "Repeat is OFF");
        } else {
            PlaybackState.repeatOn = true;
            ToastHelper.showToast(getApplicationContext(), "Repeat is ON");
            PlaybackState.shuffleOn = false;

        }
    }

    /*
     * Toggle between play and pause
    */
    public void togglePlayPause() {

        Log.v("btnPlay", "btnPlay");

        try {
            if (mediaPlayer.isPlaying()) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();

                    playButton.get().setImageResource(R.drawable.play_playlist_song_selector);
                    // RemoteViews edits only reach the status bar when the notification is posted
                    // again, which the version check below does with id 10000.
                    compactNotificationView.setImageViewResource(
                            R.id.status_bar_play, R.drawable.ic_notifi_play);
                    expandedNotificationView
                            .setImageViewResource(R.id.status_bar_play,
                                    R.drawable.ic_notifi_play);
                    Log.d("Player Service", "Pause");
                    // Uses the same platform split as showNotification: API 16 and up repost
                    // through startForeground, older versions through notificationManager.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        startForeground(10000, notification);
                    } else {
                        notificationManager.notify(10000, notificationBuilder.build());
                    }

                }
            } else {
                if (mediaPlayer != null) {
                    playButton.get().setImageResource(R.drawable.pause_playlist_song_selector);
                    compactNotificationView.setImageViewResource(
                            R.id.status_bar_play, R.drawable.ic_notifi_pause);
                    expandedNotificationView
                            .setImageViewResource(R.id.status_bar_play,
                                    R.drawable.ic_notifi_pause);

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        startForeground(10000, notification);
                    } else {
                        notificationManager.notify(10000, notificationBuilder.build());
                    }

                    // Starts only after the play icon and notification show the playing state.
                    mediaPlayer.start();
                    Log.d("Player Service", "Play");
                }
            }
        } catch (IllegalStateException e) {
            // On IllegalStateException the player is released and replaced by a fresh idle one
            // with the same listeners and stream. No track is loaded, so sound returns only
            // through playSong.
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();

            mediaPlayer.setOnPreparedListener(this);

            mediaPlayer.setOnCompletionListener(this);

            mediaPlayer.setOnErrorListener(this);

            mediaPlayer.setOnBufferingUpdateListener(this);

            mediaPlayer.setOnSeekCompleteListener(this);

            mediaPlayer.setOnInfoListener(this);

            mediaPlayer.setAudioStreamType(

            AudioManager.STREAM_MUSIC);
            e.printStackTrace();
        }
    }

    /*
     * Toggle shuffle; turning it on turns repeat off
     */
    public void toggleShuffle() {
        // Turning shuffle on clears the repeat flag.
        Log.v("btnShuffle", "btnShuffle");
        if (PlaybackState.shuffleOn) {
            // Turning shuffle off leaves repeat unchanged.
            PlaybackState.shuffleOn = false;
            ToastHelper.showToast(getApplicationContext(), "Shuffle is OFF");
        } else {
            PlaybackState.shuffleOn = true;
            ToastHelper.showToast(getApplicationContext(), "Shuffle is ON");
            PlaybackState.repeatOn = false;
        }

    }

    public void dismissNotification() {
        // Cancels notification id 10000 and pauses playback without checking whether it was
        // playing.
        notificationManager.cancel(10000);
        Log.e("Close", "Pause");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }

    }

    /*
     *  next in song list
     */
    public void playNext() {
        Log.v("btnNext", "btnNext");
        if (PlaybackState.shuffleOn) {
            // With 12 tracks the index is 0–11, and the current track may be picked again. An
            // empty list makes nextInt throw IllegalArgumentException.
            PlaybackState.currentPosition = new Random().nextInt(PlaybackState.currentList.size());
            playSong(
                    PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition)
                            .getTitle(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
            );
        } else {
            // Wraps at the end: with 5 tracks at position 4, the next position is 0.
            if ( PlaybackState.currentPosition < PlaybackState.currentList.size() - 1) {
                 PlaybackState.currentPosition++;
                playSong(
                        PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition)
                                .getTitle(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
                );
            } else {
                // play first song
                 PlaybackState.currentPosition = 0;
                playSong(
                        PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition)
                                .getTitle(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
                );
            }
        }

    }


	/*
	 *  previous in song list
	 */
    public void playPrevious() {
        Log.d("btnPrevious", "btnPrevious");
        if (PlaybackState.shuffleOn) {
            // Same random pick as playNext; "previous" has no history under shuffle.
            PlaybackState.currentPosition = new Random().nextInt(PlaybackState.currentList.size());
            playSong(
                    PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition)
                            .getTitle(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
            );
        } else {
            // Wraps at the start: at position 0 with 5 tracks, the previous position is 4.
            if ( PlaybackState.currentPosition > 0) {
                 PlaybackState.currentPosition--;
                playSong(
                        PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition)
                                .getTitle(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
                );
            } else {
                // play last song
                 PlaybackState.currentPosition = PlaybackState.currentList.size() - 1;
                playSong(
                        PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition)
                                .getTitle(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
                );
            }
        }


    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    /**
     * Dragging has no effect until the finger lifts; onStopTrackingTouch does the seek.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    /*
     * listener to Move bar progress
     * Do something when you move finger slider on the progress bar
     */

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        // Stops progress updates for the whole drag; onStopTrackingTouch restarts them.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        handler.removeCallbacks(progressUpdater);
        // getDuration is in milliseconds. TimeUtils.positionFromPercent maps the bar's 0–100 value
        // and this duration to a seek target.
        int totalDuration = mediaPlayer.getDuration();

        int currentPosition = TimeUtils.positionFromPercent(seekBar.getProgress(),
                totalDuration);

        mediaPlayer.seekTo(currentPosition);
        // Restarts the updater that onStartTrackingTouch removed.
        scheduleProgressUpdate();
    }



    /*
     * media is ready: start playing
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        // Second half of playSong: reached after prepareAsync, and the only place a new track
        // begins playing.
        mp.start();

        scheduleProgressUpdate();
    }

    /*
     * Click to button, we make an action
     */
    @Override
    public void onClick(View v) {

        // Compares identity with the weakly held buttons, so a click from a view bound earlier and
        // then replaced matches none of them.
        if (v == playButton.get()) {

            PlaybackState.sendBroadcastAction(PlayerFreeService.this,

                    PlaybackState.playAction);

        } else if (v == prevButton.get()) {

            PlaybackState.sendBroadcastAction(PlayerFreeService.this,

                    PlaybackState.previousAction);

        } else if (v == nextButton.get()) {

            PlaybackState.sendBroadcastAction(PlayerFreeService.this,

                    PlaybackState.nextAction);

        }

    }

	/*
	 *  pick the next song when the song is finished
	 * @param mp MediaPlayer
	 */

    @Override
    public void onCompletion(MediaPlayer mp) {

        Log.v("Kết thúc 1 bài", "Chuyển bài kết tiếp");

        // if repeat button is pressed, don't play next song
        if (PlaybackState.repeatOn) {
            Log.v("Status finish song", "Repeat is true");

            // Repeat plays the same index again, re-preparing the file from the start.
            playSong(PlaybackState.currentList.get(PlaybackState.currentPosition).getPath(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition).getTitle(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist());
        }
        // if shuffle button is pressed, play a random song
        else if (PlaybackState.shuffleOn) {
            Log.v("Status finish song", "Shuffle is true");

            // With 12 tracks the pick is 0–11 and can repeat the finished track; an empty list
            // makes nextInt throw.
            PlaybackState.currentPosition = new Random().nextInt(PlaybackState.currentList.size());
            playSong(
                    PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition)
                            .getTitle(),
                    PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
            );
        } else {
            // Same wrap-around as playNext: after the last track, playback continues at index 0.
            if ( PlaybackState.currentPosition < PlaybackState.currentList.size() - 1) {
                 PlaybackState.currentPosition++;
                playSong(
                        PlaybackState.currentList.get( PlaybackState.currentPosition).getPath(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition)
                                .getTitle(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()
                );
            } else {
                // play first song
                 PlaybackState.currentPosition = 0;
                playSong(PlaybackState.currentList.get(0).getPath(),
                        PlaybackState.currentList.get(0).getTitle(),
                        PlaybackState.currentList.get(0).getArtist());

            }
        }


    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false marks the error as unhandled, so MediaPlayer then calls onCompletion,
        // which moves on to another track.
        return false;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {

        // False leaves every info event unhandled; nothing reacts to them.
        return false;
    }

    @Override
    public void onCreate() {
        // Views are bound before the player exists. bindViews never touches mediaPlayer, so this
        // order is safe even when binding fails.
        bindViews();

        initMediaPlayer();

        new AppPreferences(this);

        instance = this;


        // ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current headset
        // state right away.
        registerReceiver(headsetReceiver, new IntentFilter(
                Intent.ACTION_HEADSET_PLUG));

        // These actions come from both the screen buttons and the notification, so one receiver
        // handles both sources.
        IntentFilter controlFilter = new IntentFilter();
        controlFilter.addAction(PlaybackState.closeNotificationAction);
        controlFilter.addAction(PlaybackState.previousAction);
        controlFilter.addAction(PlaybackState.playAction);
        controlFilter.addAction(PlaybackState.nextAction);
        controlFilter.addAction(PlaybackState.shuffleAction);
        controlFilter.addAction(PlaybackState.repeatAction);
        controlFilter.addAction(PlaybackState.clickNotificationAction);

        registerReceiver(controlReceiver, controlFilter);

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Binding on every start picks up the views of a screen recreated since the last call.
        bindViews();

        try {
            // Plays the current track only when a new one was chosen (keepCurrentSong is false).
            if (!PlaybackState.keepCurrentSong) {
                playSong(PlaybackState.currentList.get(
                        PlaybackState.currentPosition).getPath(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition).getTitle(),
                        PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist());
            }

            // Registered on the first start command only; onDestroy removes them.
            if (callStateListener == null) {
                telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                callStateListener = new CallStateListener(this);
                telephonyManager.listen(callStateListener,
                        PhoneStateListener.LISTEN_CALL_STATE);
                registerReceiver(volumeReceiver, new IntentFilter(
                        "android.media.VOLUME_CHANGED_ACTION"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart(intent,startId);
        // START_STICKY_COMPATIBILITY asks for a restart after the process is killed, without a
        // promise that onStartCommand runs again.
        return START_STICKY_COMPATIBILITY;

    }

    @Override
    public void onDestroy() {
        // Undoes onCreate and onStartCommand: the progress updates, the receivers, the call
        // listener and the player.
        handler.removeCallbacks(progressUpdater);
        unregisterReceiver(headsetReceiver);
        unregisterReceiver(controlReceiver);
        // The volume receiver was registered together with the call listener, so the same null
        // check guards both removals.
        if (callStateListener != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            unregisterReceiver(volumeReceiver);
        }
        // Releases the player, but the static field still points to it afterwards.
        mediaPlayer.release();
        super.onDestroy();
    }




}
