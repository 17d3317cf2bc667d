/*
 * Settings screen that wires its back, now-playing and rate-app views to one click handler. Back
 * closes the screen. Rate-app opens the store listing, falling back from the market scheme to the
 * web page and then to a toast. Now-playing reads and writes the shared PlaybackState. With an
 * active queue it resumes; otherwise it queues the whole original list at a random position.
 * Either way it then opens the playlist screen. onCreate must set the layout before initViews,
 * because the view lookups need it.
 */
package com.pelnotra.stylephone7new.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.tracking.AppPreferences;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.views.ButtonIos;

import java.util.Random;

public class SettingMusicPlayerFreeActivity extends AppCompatActivity implements
	View.OnClickListener {
    private RelativeLayout titleLayout;
    private RelativeLayout firstLayout;
    private RelativeLayout rateAppsLayout;
    private ImageView nowPlayingImage;
    private ImageButton leftButton;
    private ButtonIos mainBackButton;
    private ButtonIos nowPlayingButton;

    private RelativeLayout mainLayout;
    public void openAppInMarket() {
	Uri uri = Uri.parse("market://details?id=" + getPackageName());
	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	try {
	    startActivity(goToMarket);
	} catch (ActivityNotFoundException e) {
	    // No market app installed: fall back to the web store page
	    try {
		startActivity(new Intent(Intent.ACTION_VIEW,
			Uri.parse("http://play.google.com/store/apps/details?id="
				+ getPackageName())));
	    } catch (Exception e2) {
            ToastHelper.showToast(getApplicationContext(), "unable to find market app");
	    }
	}
    }

    private void initViews() {
	titleLayout = (RelativeLayout) findViewById(R.id.rlt_title_setting);
	leftButton = (ImageButton) findViewById(R.id.btn_left);
	mainBackButton = (ButtonIos) findViewById(R.id.btn_back_setting);
	nowPlayingImage = (ImageView) findViewById(R.id.right_now_playing_setting);
	nowPlayingButton = (ButtonIos) findViewById(R.id.btn_now_playing_setting);
	mainLayout = (RelativeLayout) findViewById(R.id.rlt_setting_main);

	firstLayout = (RelativeLayout) findViewById(R.id.rlt_1);

	rateAppsLayout = (RelativeLayout) findViewById(R.id.rlt_rate_apps);

	mainBackButton.setOnClickListener(this);
	leftButton.setOnClickListener(this);
	nowPlayingButton.setOnClickListener(this);

	rateAppsLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
	if (v == mainBackButton) {
	    finish();
	} else if (v == rateAppsLayout) {
	    openAppInMarket();
	}
	    else if (v == nowPlayingButton) {
	    // An empty original list means there is nothing to play, so the user only gets a toast.
	    if (PlaybackState.originalList.isEmpty() == false) {
		if (PlaybackState.hasActiveQueue == true) {
		    PlaybackState.hasActiveQueue = true;
		    // Resuming keeps the existing list and position, and keepCurrentSong is the only flag
		    // that differs from the fresh-start path below.
		    PlaybackState.keepCurrentSong = true;
		    startActivity(new Intent(this, PlaylistMusicPlayerFreeActivity.class));
		} else {
		    // Nothing queued yet: start the full list at a random song
		    PlaybackState.sourceType = 2;
		    // nextInt(size) yields 0 to size-1, so with 40 songs the index is anywhere from 0 to
		    // 39. The isEmpty check above keeps size positive, which nextInt requires.
		    PlaybackState.currentPosition = new Random().nextInt(PlaybackState.originalList.size());
		    PlaybackState.hasActiveQueue = true;
		    PlaybackState.keepCurrentSong = false;
		    // currentList now refers to the same list object as originalList, not a copy.
		    PlaybackState.currentList = PlaybackState.originalList;
		    startActivity(new Intent(this, PlaylistMusicPlayerFreeActivity.class));
		}
	    } else {
            ToastHelper.showToast(getApplicationContext(), "List Music Empty !");
	    }
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.setContentView(R.layout.activity_setting_imusic);
	this.initViews();

	new AppPreferences(this);
    }
}
