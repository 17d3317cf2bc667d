/*
 * Tab-style click handler bound to one index in the main activity's radioButtons list. On click it
 * checks that button, colours it blue and every other button grey, then sets the activity's
 * currentFragment for that index and asks the activity to show it. The activity's radioButtons,
 * fragment fields and currentFragment are shared state that this class writes directly.
 */
package com.pelnotra.stylephone7new.screens;

import android.graphics.Color;
import android.view.View;

class RadioOptionListener implements View.OnClickListener {
    private int position;
    final MainMusicPlayerFreeActivity mainMusicPlayerActivity;

    /**
     * position must be a valid index into radioButtons, or the get calls in onClick throw when the
     * button is clicked.
     */
    public RadioOptionListener(MainMusicPlayerFreeActivity activity, int position) {
        mainMusicPlayerActivity = activity;
        this.position = position;
    }

    public void onClick(View v) {
        mainMusicPlayerActivity.radioButtons.get(position).setChecked(true);
        mainMusicPlayerActivity.radioButtons.get(position).setTextColor(Color.parseColor("#0380fe"));
        // The loop skips the chosen index so only it keeps the highlight colour; for example,
        // position 2 among five buttons greys indexes 0, 1, 3 and 4.
        for (int i = 0; i < mainMusicPlayerActivity.radioButtons.size(); i++)
            if (i != position)
            {
                mainMusicPlayerActivity.radioButtons.get(i).setTextColor(Color.parseColor("#929292"));
            }

        // Positions 0–4 map to songs, albums, artists, genres and playlist. Any other position leaves
        // currentFragment unchanged and shows it again.
        if (position == 0)
        {
            mainMusicPlayerActivity.currentFragment = mainMusicPlayerActivity.songsFragment;
        } else
            if (position == 1)
            {
                mainMusicPlayerActivity.currentFragment = mainMusicPlayerActivity.albumsFragment;
            } else
                if (position == 2)
                {
                    mainMusicPlayerActivity.currentFragment = mainMusicPlayerActivity.artistsFragment;
                } else
                    if (position == 3)
                    {
                        mainMusicPlayerActivity.currentFragment = mainMusicPlayerActivity.genresFragment;
                    } else
                        if (position == 4)
                        {
                            mainMusicPlayerActivity.currentFragment = mainMusicPlayerActivity.playlistFragment;
                        }
        mainMusicPlayerActivity.showFragment(mainMusicPlayerActivity.currentFragment);
    }
}
