/*
 * Main library screen with five radio-button tabs above one container, into which the songs,
 * albums, artists, genres, playlist and add-favorites fragments are swapped. onCreate binds the
 * tabs, creates every fragment once and shows the songs list. After that, the fragment callbacks
 * for genre, playlist, album, artist and "all" clicks retarget the container through showFragment.
 * Where a callback jumps to another tab, it also moves the tab highlight. Back is intercepted with
 * an exit dialog instead of closing the activity.
 */
package com.pelnotra.stylephone7new.screens;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.belly.A;
import com.belly.Zeg;
import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.artists.AddFavoritesFragment;
import com.pelnotra.stylephone7new.artists.AlbumSelectedListener;
import com.pelnotra.stylephone7new.artists.AllAlbumsListener;
import com.pelnotra.stylephone7new.artists.AllSongsListener;
import com.pelnotra.stylephone7new.artists.AlbumsFragment;
import com.pelnotra.stylephone7new.artists.ArtistSelectListener;
import com.pelnotra.stylephone7new.artists.ArtistSongsListener;
import com.pelnotra.stylephone7new.artists.ArtistsFragment;
import com.pelnotra.stylephone7new.artists.GenresFragment;
import com.pelnotra.stylephone7new.artists.GenresListener;
import com.pelnotra.stylephone7new.artists.PlaylistChangeListener;
import com.pelnotra.stylephone7new.artists.PlaylistFragment;
import com.pelnotra.stylephone7new.artists.PlaylistListener;
import com.pelnotra.stylephone7new.artists.SongsFragment;
import com.pelnotra.stylephone7new.artists.ArtistSongsFragment;
import com.pelnotra.stylephone7new.tracking.AppPreferences;
import com.pelnotra.stylephone7new.views.RadioButtonIos;

import java.util.ArrayList;
import java.util.List;

public class MainMusicPlayerFreeActivity extends FragmentActivity
        implements View.OnClickListener, GenresListener
        , PlaylistListener, PlaylistChangeListener, ArtistSongsListener,AlbumSelectedListener, AllSongsListener, ArtistSelectListener,
         AllAlbumsListener{
    private HorizontalScrollView tabScrollView;
    private RadioGroup tabGroup;
    private RadioButtonIos songsTab, albumsTab, artistsTab, playlistTab,genresTab;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Records the last tab fragment shown. The artist-songs screens opened by onAlbumSelected and
     * onArtistSelected are not stored here, so it keeps its earlier value while they are visible.
     */
    Fragment currentFragment;
    PlaylistFragment playlistFragment;
    ArtistsFragment artistsFragment;
    SongsFragment songsFragment;
    AlbumsFragment albumsFragment;
    GenresFragment genresFragment;
    private AddFavoritesFragment addFavoritesFragment;

    /**
     * Tabs are held in a fixed index order set by setupTabs: 0 songs, 1 albums, 2 artists, 3
     * genres, 4 playlist. The callbacks below index into this list, so they depend on that order.
     */
    List<RadioButton> radioButtons = new ArrayList<>();


    /**
     * Replaces whatever is in the content container without adding to the back stack, so there is
     * no earlier fragment to return to. The fragment instances are reused, so a tab shows the same
     * object each time it is switched back in.
     */
    void showFragment(Fragment fragment) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frl_activity_feather_fragmentContent, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Registers this activity as the click listener on each tab. setupTabs later replaces these
     * registrations.
     */
    private void bindTabViews() {
        tabScrollView = (HorizontalScrollView) findViewById(R.id.scv_dialog_sticker__sticker);
        tabGroup = (RadioGroup) findViewById(R.id.rdg_dialog_sticker_sticker);
        playlistTab = (RadioButtonIos) findViewById(R.id.rdb_playlist);
        artistsTab = (RadioButtonIos) findViewById(R.id.rdb_artists);
        songsTab = (RadioButtonIos) findViewById(R.id.rdb_songs);
        albumsTab = (RadioButtonIos) findViewById(R.id.rdb_albums);
        genresTab = (RadioButtonIos) findViewById(R.id.rdb_genres);
        playlistTab.setOnClickListener(this);
        artistsTab.setOnClickListener(this);
        songsTab.setOnClickListener(this);
        albumsTab.setOnClickListener(this);
        genresTab.setOnClickListener(this);
    }

    private void setupTabs() {
        radioButtons.add((RadioButton) findViewById(R.id.rdb_songs));
        radioButtons.add((RadioButton) findViewById(R.id.rdb_albums));
        radioButtons.add((RadioButton) findViewById(R.id.rdb_artists));
        radioButtons.add((RadioButton) findViewById(R.id.rdb_genres));
        radioButtons.add((RadioButton) findViewById(R.id.rdb_playlist));
        // A view holds a single click listener, so these RadioOptionListener instances replace the
        // ones set in bindTabViews. Each one receives its tab's index.
        radioButtons.get(0).setOnClickListener(new RadioOptionListener(this, 0));
        radioButtons.get(1).setOnClickListener(new RadioOptionListener(this, 1));
        // Songs starts checked and highlighted in blue, matching the songs fragment that onCreate
        // shows first.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setTextColor(Color.parseColor("#0380fe"));
        radioButtons.get(2).setOnClickListener(new RadioOptionListener(this, 2));
        radioButtons.get(3).setOnClickListener(new RadioOptionListener(this, 3));
        radioButtons.get(4).setOnClickListener(new RadioOptionListener(this, 4));
    }

    @Override
    public void onPlaylistChanged() {
        currentFragment = playlistFragment;
        showFragment(currentFragment);
    }

    @Override
    public void onBackClicked(int sourceType) {
        // Only source types 1 and 3 navigate; any other value leaves the current screen as it is.
        if (sourceType == 1) {
            currentFragment = artistsFragment;
            showFragment(currentFragment);
        } else if (sourceType == 3) {
            currentFragment = albumsFragment;
            showFragment(currentFragment);
        }
    }

    @Override
    public void onAlbumSelected(long albumKey) {
        // Both overloads use the same "KEY_ARTISTS" key: the album id is passed as a long, the
        // artist as a String. A new fragment is built on every selection.
        showFragment(ArtistSongsFragment.newInstance("KEY_ARTISTS",albumKey));
    }

    @Override
    public void onArtistSelected(String artistSelected) {
        showFragment(ArtistSongsFragment.newInstance("KEY_ARTISTS", artistSelected));
    }

    @Override
    public void onAllSongsClicked() {
        // The "all songs" jump moves the selection to tab 0 and greys only tab 1. Other tabs keep
        // whatever color they had.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setTextColor(Color.parseColor("#0380fe"));
        radioButtons.get(1).setTextColor(Color.parseColor("#929292"));
        currentFragment = songsFragment;
        showFragment(currentFragment);
    }

    @Override
    public void onAllAlbumsClicked() {
        // Same pattern for albums: tab 1 is highlighted and only tab 2 (artists) is greyed.
        radioButtons.get(1).setChecked(true);
        radioButtons.get(1).setTextColor(Color.parseColor("#0380fe"));
        radioButtons.get(2).setTextColor(Color.parseColor("#929292"));
        currentFragment = albumsFragment;
        showFragment(currentFragment);
    }

    @Override
    public void onUnknownGenresClick() {
        // The unknown-genres entry leads to the full song list, so the songs tab is selected and
        // only the genres tab is greyed.
        radioButtons.get(0).setChecked(true);
        radioButtons.get(0).setTextColor(Color.parseColor("#0380fe"));
        radioButtons.get(3).setTextColor(Color.parseColor("#929292"));
        currentFragment = songsFragment;
        showFragment(currentFragment);
    }

    @Override
    public void onAddPlaylistClick() {
        currentFragment = addFavoritesFragment;
        showFragment(currentFragment);
    }

    /**
     * Opens the store page through the market: scheme first. If no app handles it, the web address
     * is tried, and if that also fails a short toast is shown.
     */
    public void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

            } catch (Exception e2) {
                Toast.makeText(this, "unable to find market app",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Asks before leaving; dismissing the dialog stays on this screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // super.onBackPressed is not called, so back alone never finishes the activity; the
        // dialog's button listeners decide what happens.
        builder.setMessage("Do you want to exit ?");
        builder.setPositiveButton("Exit", new ExitDialogListener(this));
        builder.setNeutralButton("Rate App", new ExitConfirmListener(this));
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        if (v == playlistTab || v == artistsTab || v == songsTab || v == albumsTab || v != genresTab) {
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindTabViews and setupTabs, because their findViewById
        // calls search it.
        setContentView(R.layout.activity_main_imusic);

        new AppPreferences(this);
        bindTabViews();

        Zeg.s(this);
        A.f(this);

        setupTabs();

        // All six fragments are created once here and reused by every later callback, so any state
        // a fragment object holds carries across tab switches.
        playlistFragment = new PlaylistFragment();
        albumsFragment = new AlbumsFragment();
        genresFragment = new GenresFragment();
        artistsFragment = new ArtistsFragment();
        songsFragment = new SongsFragment();
        addFavoritesFragment = new AddFavoritesFragment();

        currentFragment = songsFragment;
        showFragment(currentFragment);

    }



}
