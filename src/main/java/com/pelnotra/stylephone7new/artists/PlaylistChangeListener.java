package com.pelnotra.stylephone7new.artists;

/**
 * Notified when the add-favorites screen's cancel button is tapped and after a song is added to
 * the favorites.
 */
public interface PlaylistChangeListener {

	public void onPlaylistChanged();

}
