/*
 * Now-playing screen: one container flips with card animations between a disk view and the
 * now-playing list, with transport, repeat, shuffle and equalizer controls around it. The controls
 * do not play audio themselves. They send broadcast actions through PlaybackState and read shared
 * static state from PlaybackState and PlayerFreeService.mediaPlayer. Many views are public static
 * fields, so code outside this activity can reach the labels, seek bars and buttons once initViews
 * has assigned them. onCreate fills the labels from the current track and then starts
 * PlayerFreeService.
 */
package com.pelnotra.stylephone7new.screens;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.artists.DiskFragment;
import com.pelnotra.stylephone7new.artists.NowPlayingListFragment;
import com.pelnotra.stylephone7new.artists.NowPlayingListener;
import com.pelnotra.stylephone7new.artists.PlayerFragmentListener;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.services.PlayerFreeService;
import com.pelnotra.stylephone7new.tracking.AppPreferences;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.views.TextviewIos;

public class PlaylistMusicPlayerFreeActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener
        ,View.OnClickListener, PlayerFragmentListener, NowPlayingListener{

    private Handler handler = new Handler();
    private Fragment currentFragment;
    private DiskFragment diskFragment;
    private NowPlayingListFragment nowPlayingFragment;
    private FragmentTransaction transaction;

    private RelativeLayout titleLayout;
    private ImageButton backButton ;
    /**
     * Static view fields outlive this activity instance and are reassigned each time initViews
     * runs, so they point at the views of the most recently created screen.
     */
    public static TextviewIos songCountLabel;
    private ImageButton albumButton ;
    private TextviewIos doneLabel;
    private FrameLayout contentFrame;
    private RelativeLayout seekbarTimeLayout;
    public static TextviewIos currentDurationLabel;
    public static SeekBar songProgressBar;
    public static TextviewIos totalDurationLabel;
    private RelativeLayout nameArtistsLayout;
    public static TextviewIos artistsNameLabel;
    public static TextviewIos songsNameLabel;
    private RelativeLayout controlPlayerLayout;
    public static ImageButton previousButton ;
    public static ImageButton playButton ;
    public static ImageButton nextButton ;
    private RelativeLayout volumeLayout;
    public static SeekBar volumeSeekBar ;
    private ImageView volumeDownImage ;
    private ImageView volumeUpImage ;
    private RelativeLayout shuffleRepeatLayout;
    private ImageButton repeatButton ;
    private TextviewIos equalizerLabel;
    private ImageButton shuffleButton;
    private FragmentManager fragmentManager;

    /**
     * True while the list fragment is on the back stack. showFragment uses it to choose between
     * pushing and popping, and onBackStackChanged keeps it in step with the real entry count.
     */
    private boolean backStackActive = false;

    /**
     * Works as a toggle rather than a general navigator. When an entry is on the back stack, it
     * pops it and ignores the argument, returning to the fragment underneath. Otherwise it
     * replaces the container with the argument and pushes the change. Example: from the disk view,
     * albumButton pushes the list, and doneLabel then pops back to the disk view.
     */
    private void showFragment(Fragment fragment) {
        if (backStackActive) {
            getFragmentManager().popBackStack();

        } else {
            backStackActive = true;
            fragmentManager = getFragmentManager();
            // The four animators are enter, exit, pop-enter and pop-exit, so the pop run from
            // doneLabel flips with the last two.
            transaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.animator.card_flip_left_in, R.animator.card_flip_right_out,
                            R.animator.card_flip_left_in, R.animator.card_flip_left_out);

            // Replace any fragments currently in the container view with the given fragment.
            transaction.replace(R.id.fr_layout_content_now_playing, fragment)
                    // Add this transaction to the back stack.
                    .addToBackStack(null);
            // Commit the transaction.
            transaction.commit();
            // commit only schedules the transaction, so the flag is reset to false here. Once the
            // transaction runs, onBackStackChanged sets it to true from the entry count.
            backStackActive = false;
            // Queued on the main-thread handler, so it runs after this method and the current
            // message finish.
            handler.post(new OptionsMenuRefresher(this));

        }

    }

    /**
     * Must run after setContentView, because every view is looked up in that layout. All the
     * controls share this activity as their click listener.
     */
    private void initViews(){
        titleLayout = (RelativeLayout) findViewById(R.id.rlt_playlist_title);
        backButton = (ImageButton) findViewById(R.id.img_back_playlist);
        songCountLabel = (TextviewIos) findViewById(R.id.txt_number_song_playlist);
        albumButton = (ImageButton) findViewById(R.id.img_album_playlist);
        doneLabel = (TextviewIos) findViewById(R.id.txt_done_in_playlist);
        contentFrame = (FrameLayout) findViewById(R.id.fr_layout_content_now_playing);
        seekbarTimeLayout = (RelativeLayout) findViewById(R.id.rlt_seekbar_time_songs);
        currentDurationLabel = (TextviewIos) findViewById(R.id.txt_songCurrentDurationLabel);
        songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);
        totalDurationLabel = (TextviewIos) findViewById(R.id.txt_songTotalDurationLabel);
        nameArtistsLayout = (RelativeLayout) findViewById(R.id.rlt_namesong_artists);
        artistsNameLabel = (TextviewIos) findViewById(R.id.txt_playlist_name_artists);
        songsNameLabel = (TextviewIos) findViewById(R.id.txt_playlist_name_songs);
        controlPlayerLayout = (RelativeLayout) findViewById(R.id.rlt_control_player);
        previousButton = (ImageButton) findViewById(R.id.btnPrevious);
        playButton = (ImageButton) findViewById(R.id.btnPlay);
        nextButton = (ImageButton) findViewById(R.id.btnNext);
        volumeLayout = (RelativeLayout) findViewById(R.id.rlt_playlist_volume);
        volumeSeekBar = (SeekBar) findViewById(R.id.skb_layout_slideup_brightness);
        volumeDownImage = (ImageView) findViewById(R.id.img_sale_volume);
        volumeUpImage = (ImageView) findViewById(R.id.img_up_volume);
        shuffleRepeatLayout = (RelativeLayout) findViewById(R.id.rlt_playlist_shuffle_and_repeat);
        repeatButton = (ImageButton) findViewById(R.id.txt_playlist_repeat);
        equalizerLabel = (TextviewIos) findViewById(R.id.txt_eq_from_now_playlist);
        shuffleButton = (ImageButton) findViewById(R.id.txt_shuffe_from_playlistt);

        backButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        doneLabel.setOnClickListener(this);
        equalizerLabel.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);


    }




    /**
     * Called at the end of onCreate, after the labels are filled, with an explicit intent for
     * PlayerFreeService.
     */
    public  void startPlayerService(){
        startService(new Intent(PlaylistMusicPlayerFreeActivity.this, PlayerFreeService.class));
    }


    @Override
    public void onBackStackChanged() {
        backStackActive = (getFragmentManager().getBackStackEntryCount() > 0);

        // When the back stack changes, invalidate the options menu (action bar).
        invalidateOptionsMenu();
    }

    @Override
    public void onClick(View v) {
        if(v == backButton){
            finish();
        }else if(v == albumButton){
            // Swapping which of the done label and album button is visible keeps the toggle in
            // step with showFragment: album pushes the list, done pops back.
            doneLabel.setVisibility(View.VISIBLE);
            albumButton.setVisibility(View.GONE);
            currentFragment = nowPlayingFragment;
            showFragment(currentFragment);
        }else if(v == previousButton){
           PlaybackState.sendBroadcastAction(PlaylistMusicPlayerFreeActivity.this, PlaybackState.previousAction);
        }else if(v == nextButton){
            PlaybackState.sendBroadcastAction(PlaylistMusicPlayerFreeActivity.this, PlaybackState.nextAction);
        }else if(v == doneLabel){
            doneLabel.setVisibility(View.GONE);
            albumButton.setVisibility(View.VISIBLE);
            currentFragment = diskFragment;
            showFragment(currentFragment);
        }else if(v == equalizerLabel){
            // The system's equalizer for the player's audio session, when one is installed.
            Intent equalizer = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
            // Reads the audio session id from the static player, which must exist by then, since
            // only ActivityNotFoundException is caught. The extra ties the equalizer panel to that
            // session.
            equalizer.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, PlayerFreeService.mediaPlayer.getAudioSessionId());
            try {
                startActivity(equalizer);
            } catch (ActivityNotFoundException e) {
                ToastHelper.showToast(getApplicationContext(), "unable to find equalizer app");
            }
        }else if (v == repeatButton){
            // The icon is chosen from the flag's value before the broadcast. When repeat is on,
            // the plain icon is shown. Otherwise the active icon is shown and the shuffle icon is
            // reset to inactive, so switching repeat on never leaves shuffle looking active.
            if(PlaybackState.repeatOn ){
                repeatButton.setImageResource(R.drawable.repeat);
            }else{
                shuffleButton.setImageResource(R.drawable.next_song);
                repeatButton.setImageResource(R.drawable.repeat_active);
            }
            PlaybackState.sendBroadcastAction(PlaylistMusicPlayerFreeActivity.this, PlaybackState.repeatAction);
        }else if ( v == shuffleButton){
            // Mirror of the repeat branch: turning shuffle on also resets the repeat icon to
            // inactive.
            if(PlaybackState.shuffleOn){
                shuffleButton.setImageResource(R.drawable.next_song);
            }else{
                shuffleButton.setImageResource(R.drawable.next_song_active);
                repeatButton.setImageResource(R.drawable.repeat);
            }
            PlaybackState.sendBroadcastAction(PlaylistMusicPlayerFreeActivity.this, PlaybackState.shuffleAction);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_imusic);
        initViews();

        new AppPreferences(this);
        diskFragment = new DiskFragment();
        nowPlayingFragment = new NowPlayingListFragment();
        // Keeps backStackActive in step with the back stack, so showFragment pops what it pushed.
        getFragmentManager().addOnBackStackChangedListener(this);
        // On a fresh start the disk view is placed without a back-stack entry, so the first
        // showFragment call pushes rather than pops.
        if (savedInstanceState == null) {
            currentFragment = diskFragment;
            fragmentManager = getFragmentManager();
            transaction= fragmentManager.beginTransaction();
            transaction.replace(R.id.fr_layout_content_now_playing, currentFragment);
            transaction.commit();
        } else {
            // After recreation the FragmentManager restores the fragments and back stack itself,
            // so only the flag is rebuilt from the restored entry count.
            backStackActive = (getFragmentManager().getBackStackEntryCount() > 0);
        }

        // Needs a non-empty PlaybackState.currentList and a valid currentPosition, or get throws.
        // The count is shown 1-based: position 2 of a 10-song list reads "3 Of 10".
        songCountLabel.setText((PlaybackState.currentPosition+1) + " Of "+ PlaybackState.currentList.size());
        // The song label shows artist and genre joined by " - ", while the artist label receives
        // the title.
        songsNameLabel .setText(PlaybackState.currentList.get(PlaybackState.currentPosition).getArtist()+ " - "+PlaybackState.currentList.get(PlaybackState.currentPosition).getGenre());
        artistsNameLabel .setText(PlaybackState.currentList.get(PlaybackState.currentPosition).getTitle());

        startPlayerService();
    }

    @Override
    public void onResume(){
        super.onResume();
        try {
            // Any exception here, for example from the static player not existing yet, is printed,
            // and the icons not yet set are left unchanged.
            if (PlayerFreeService.mediaPlayer.isPlaying())
                playButton.setImageResource(R.drawable.pause_playlist_song_selector);
            else
                playButton.setImageResource(R.drawable.play_playlist_song_selector);
            // Repeat and shuffle icons are only switched to active here; when a flag is off, its
            // icon is left as it is.
            if(PlaybackState.repeatOn){
                repeatButton.setImageResource(R.drawable.repeat_active);
            }
            if (PlaybackState.shuffleOn){
                shuffleButton.setImageResource(R.drawable.next_song_active);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }



}
