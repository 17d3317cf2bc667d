/*
 * Drives the songs tab, the player screen and the playback service together under Robolectric, and
 * checks them against the shared static PlaybackState fields and PlayerFreeService.mediaPlayer.
 * play() taps a row, builds the player activity from the intent that tap launched, then creates
 * and starts the service from the intent the app recorded. Each test then works the screen's
 * buttons, app broadcasts, the shadow player's listeners or the foreground notification, and reads
 * the results back. The tests expect three songs in title order: Hello, Hey Jude and Skyfall. The
 * player and service fields are set only inside play(), so every test calls it first.
 */
package com.pelnotra.stylephone7new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelnotra.stylephone7new.artists.DiskFragment;
import com.pelnotra.stylephone7new.artists.NowPlayingListFragment;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.services.PlayerFreeService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.AppLauncher;

/** The player screen and the playback service, as the app joins them. */
public class PlayerTest extends AppTestBase {
    /**
     * Set by play() and null before it, like service below.
     */
    private PlaylistMusicPlayerFreeActivity player;
    private PlayerFreeService service;

    /** Taps row position on the songs tab, opens the player it starts and the service it starts. */
    private void play(int position) throws Exception {
        library();
        tapRow(shown(main()).getView().findViewById(R.id.lv_listsong_frg), position);
        // Robolectric records startActivity calls instead of running them, so the screen is built
        // from started(), the launch the tap left behind.
        player = Robolectric.buildActivity(PlaylistMusicPlayerFreeActivity.class, started()).setup().get();
        // Service starts are recorded the same way, so the service is created by hand from the
        // recorded intent; the assert checks that the tap really targeted PlayerFreeService.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerFreeService.class.getName(), start.getComponent().getClassName());
        ServiceController<PlayerFreeService> controller = Robolectric.buildService(PlayerFreeService.class, start);
        // startCommand(0, 1) passes flags 0 and start id 1. The instance is kept so tests can read
        // its shadow's foreground notification.
        service = controller.create().startCommand(0, 1).get();
        // Settles after the service starts, so the labels and icons read next reflect the started
        // song.
        AppLauncher.settle();
    }

    private String label(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /**
     * Compares icons by the resource id the button's drawable was created from, so a changed
     * selector shows up as a different id.
     */
    private int icon(int id) {
        return shadowOf(((ImageButton) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Sends the action through the app's own PlaybackState helper, then settles so receivers have
     * run before the test asserts.
     */
    private void broadcast(String action) throws Exception {
        PlaybackState.sendBroadcastAction(player, action);
        AppLauncher.settle();
    }

    private ShadowMediaPlayer decoder() {
        // Reads mediaPlayer afresh on each call, because the tests expect the service to swap in a
        // new player object.
        return shadowOf(PlayerFreeService.mediaPlayer);
    }

    @Test
    public void theTappedSongPlaysFromItsFile() throws Exception {
        // Index 1 of the title-sorted list is Hey Jude, so the counter reads 2 Of 3.
        play(1);
        assertEquals("2 Of 3", label(R.id.txt_number_song_playlist));
        assertEquals("Hey Jude", label(R.id.txt_playlist_name_songs));
        assertEquals("The Beatles", label(R.id.txt_playlist_name_artists));
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource("/music/jude.mp3"), decoder().getDataSource());
        assertEquals(R.drawable.pause_playlist_song_selector, icon(R.id.btnPlay));
        // No art in the store: the disk placeholder shows.
        assertNotNull(((ImageView) player.findViewById(R.id.imv_disk)).getDrawable());
        // The big layout on the last foreground notification shows the service went to the
        // foreground with the expanded view.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(R.layout.notification_music_bar_big, notification.bigContentView.getLayoutId());
    }

    @Test
    public void playPauseAndNextPreviousWrapAround() throws Exception {
        // Starts at the last song, index 2, so that next and previous both have to wrap.
        play(2);
        // The first tap pauses and flips the icon to play; the second tap resumes.
        click(player, R.id.btnPlay);
        assertFalse(PlayerFreeService.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_playlist_song_selector, icon(R.id.btnPlay));
        click(player, R.id.btnPlay);
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());

        // From index 2 of 3, next wraps to 0, which is Hello.
        click(player, R.id.btnNext);
        assertEquals("1 Of 3", label(R.id.txt_number_song_playlist));
        assertEquals(DataSource.toDataSource("/music/hello.mp3"), decoder().getDataSource());
        // From 0, previous wraps to 2, which is Skyfall, and playback keeps running through both
        // skips.
        click(player, R.id.btnPrevious);
        assertEquals("3 Of 3", label(R.id.txt_number_song_playlist));
        assertEquals(DataSource.toDataSource("/music/skyfall.mp3"), decoder().getDataSource());
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());
    }

    @Test
    public void repeatAndShuffleTurnEachOtherOff() throws Exception {
        play(0);
        click(player, R.id.txt_playlist_repeat);
        assertEquals("Repeat is ON", toast());
        assertTrue(PlaybackState.repeatOn);
        assertEquals(R.drawable.repeat_active, icon(R.id.txt_playlist_repeat));

        // Turning shuffle on also clears repeat and resets the repeat icon, so after this tap the
        // two modes are not both on.
        click(player, R.id.txt_shuffe_from_playlistt);
        assertEquals("Shuffle is ON", toast());
        assertTrue(PlaybackState.shuffleOn);
        assertFalse(PlaybackState.repeatOn);
        assertEquals(R.drawable.next_song_active, icon(R.id.txt_shuffe_from_playlistt));
        assertEquals(R.drawable.repeat, icon(R.id.txt_playlist_repeat));

        click(player, R.id.txt_shuffe_from_playlistt);
        assertEquals("Shuffle is OFF", toast());
        assertFalse(PlaybackState.shuffleOn);
        assertEquals(R.drawable.next_song, icon(R.id.txt_shuffe_from_playlistt));
    }

    @Test
    public void theEndOfASongMovesOnByTheMode() throws Exception {
        // Trace: from index 1, the first completion moves to 2, and the second wraps from 2 to 0
        // and loads Hello's file.
        play(1);
        decoder().invokeCompletionListener();
        assertEquals(2, PlaybackState.currentPosition);
        decoder().invokeCompletionListener();
        assertEquals(0, PlaybackState.currentPosition);
        assertEquals(DataSource.toDataSource("/music/hello.mp3"), decoder().getDataSource());

        // With repeat on, a completion replays the same song: the position stays 0 and the file
        // stays the same.
        service.toggleRepeat();
        decoder().invokeCompletionListener();
        assertEquals(0, PlaybackState.currentPosition);
        assertEquals(DataSource.toDataSource("/music/hello.mp3"), decoder().getDataSource());

        // Turning shuffle on also turns repeat off, so a completion picks a random index. Only the
        // range 0 to 2 can be asserted, so it is checked five times over.
        service.toggleShuffle();
        for (int i = 0; i < 5; i++) {
            decoder().invokeCompletionListener();
            assertTrue(PlaybackState.currentPosition >= 0 && PlaybackState.currentPosition < 3);
        }
    }

    @Test
    public void seekingAndTheVolumeBar() throws Exception {
        play(1);
        SeekBar progress = (SeekBar) player.findViewById(R.id.songProgressBar);
        // The stop-tracking callback is invoked by hand after setting 50 percent, as a finished
        // drag would. Hey Jude lasts 431000 ms, and 50 percent of 431 s is 215.5 s, which the test
        // expects as 215000 ms.
        progress.setProgress(50);
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        AppLauncher.settle();
        // Half of 431 whole seconds.
        assertEquals(215000, PlayerFreeService.mediaPlayer.getCurrentPosition());

        // The volume bar's maximum is the music stream's maximum. The bar follows the stream level
        // through the volume-changed broadcast and writes back to it when moved.
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        SeekBar volume = (SeekBar) player.findViewById(R.id.skb_layout_slideup_brightness);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        broadcast("android.media.VOLUME_CHANGED_ACTION");
        assertEquals(3, volume.getProgress());
        // setProgress without a touch is enough to set the stream level to 5.
        volume.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void notificationButtonsReachTheService() throws Exception {
        play(0);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's RemoteViews are inflated into a view tree so that its buttons can be
        // clicked like those of the shown notification.
        View big = notification.bigContentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(player));
        // Next moves from 0 to 1, previous moves back to 0, and play toggles twice: pause, then
        // resume.
        click(big.findViewById(R.id.status_bar_next));
        assertEquals(1, PlaybackState.currentPosition);
        click(big.findViewById(R.id.status_bar_prev));
        assertEquals(0, PlaybackState.currentPosition);
        click(big.findViewById(R.id.status_bar_play));
        assertFalse(PlayerFreeService.mediaPlayer.isPlaying());
        click(big.findViewById(R.id.status_bar_play));
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());

        // Tapping the notification body opens the player screen.
        click(big.findViewById(R.id.layout_notification));
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        // The service's own open: a new task, and the button shows pause while playing.
        broadcast(PlaybackState.clickNotificationAction);
        // The service's launch carries FLAG_ACTIVITY_NEW_TASK, which Android requires for starting
        // an activity from outside an activity context.
        assertTrue((started().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(R.drawable.pause_playlist_song_selector, icon(R.id.btnPlay));

        // Collapse both pauses playback and takes the service out of the foreground.
        click(big.findViewById(R.id.status_bar_collapse));
        assertFalse(PlayerFreeService.mediaPlayer.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void headsetUnplugAndCallsPause() throws Exception {
        play(0);
        // A plug event with state 1 leaves playback running; only state 0 pauses it.
        Intent plugged = new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1);
        player.sendBroadcast(plugged);
        AppLauncher.settle();
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());
        player.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        AppLauncher.settle();
        assertFalse(PlayerFreeService.mediaPlayer.isPlaying());

        click(player, R.id.btnPlay);
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());
        TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing pauses playback and idle resumes it. Both are asserted straight after
        // setCallState, with no settle call in between.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(PlayerFreeService.mediaPlayer.isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());
    }

    @Test
    public void flipToTheQueueAndBackThenClose() throws Exception {
        play(0);
        // The album image replaces the disk view with the queue list and shows the Done label.
        click(player, R.id.img_album_playlist);
        assertEquals(View.VISIBLE, player.findViewById(R.id.txt_done_in_playlist).getVisibility());
        assertTrue(player.getFragmentManager().findFragmentById(R.id.fr_layout_content_now_playing)
                instanceof NowPlayingListFragment);
        ListView queue = (ListView) player.findViewById(R.id.lv_music_fragment);
        assertEquals(3, queue.getAdapter().getCount());
        // Tapping queue row 2 starts the service again. As in play(), the recorded intent is run
        // by hand, this time with start id 2.
        tapRow(queue, 2);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PlayerFreeService.class, start).create().startCommand(0, 2);
        AppLauncher.settle();
        assertEquals("3 Of 3", label(R.id.txt_number_song_playlist));

        // Done brings back DiskFragment, leaves no back-stack entry and shows the album image
        // again.
        click(player, R.id.txt_done_in_playlist);
        assertTrue(player.getFragmentManager().findFragmentById(R.id.fr_layout_content_now_playing)
                instanceof DiskFragment);
        assertEquals(0, player.getFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, player.findViewById(R.id.img_album_playlist).getVisibility());

        // The back arrow finishes the player screen.
        click(player, R.id.img_back_playlist);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aQueueListWithNoSongsAndAReplacedPlayerKeepPlaying() throws Exception {
        play(0);
        // The songs are gone from the device: the queue list shows none, and play/pause redraws it.
        AppLauncher.device();
        click(player, R.id.img_album_playlist);
        assertEquals(View.VISIBLE, player.findViewById(R.id.txt_empty_list_song_now_playing).getVisibility());
        // Play/pause still pauses playback while the queue shows its empty text.
        click(player, R.id.btnPlay);
        assertFalse(PlayerFreeService.mediaPlayer.isPlaying());

        // A player that refuses play/pause is replaced, and the next song still starts.
        PlayerFreeService.mediaPlayer.release();
        // EMULATE makes the released shadow react the way a real released player would, so the
        // refusal reaches the app's own handling.
        decoder().setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        click(player, R.id.btnPlay);
        click(player, R.id.btnNext);
        // mediaPlayer is read again here, so the check applies to whatever player object the
        // service holds after next.
        assertTrue(PlayerFreeService.mediaPlayer.isPlaying());
    }

    @Test
    public void theEqLabelOpensTheSystemEqualizer() throws Exception {
        play(0);
        click(player, R.id.txt_eq_from_now_playlist);
        Intent equalizer = started();
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, equalizer.getAction());
        // Defaulting to -1 makes a missing session extra fail the comparison with the player's
        // session id.
        assertEquals(PlayerFreeService.mediaPlayer.getAudioSessionId(),
                equalizer.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, -1));

        // checkActivities(true) makes startActivity throw for intents no activity resolves, so the
        // second tap takes the app's no-equalizer branch and shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(player, R.id.txt_eq_from_now_playlist);
        assertEquals("unable to find equalizer app", toast());
    }
}
