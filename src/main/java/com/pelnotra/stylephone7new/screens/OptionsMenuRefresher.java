/*
 * Runnable that, each time it runs, asks the playlist activity to invalidate and so rebuild its
 * options menu.
 */
package com.pelnotra.stylephone7new.screens;

class OptionsMenuRefresher
    implements Runnable
{
	final PlaylistMusicPlayerFreeActivity activity;
    OptionsMenuRefresher(PlaylistMusicPlayerFreeActivity activity)
    {
        this.activity = activity;
        
    }

    public void run()
    {
        activity.invalidateOptionsMenu();
    }
}
