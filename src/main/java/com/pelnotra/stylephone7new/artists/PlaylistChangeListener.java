package com.pelnotra.stylephone7new.artists;

/**
 * Notified after the favorites list gains a song.
 */
public interface PlaylistChangeListener {

	public void onPlaylistChanged();

}
