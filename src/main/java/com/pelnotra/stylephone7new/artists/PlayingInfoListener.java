/*
 * Receives a song's text from SongsFragment.onItemClick, or an empty string for row zero.
 */
package com.pelnotra.stylephone7new.artists;

public interface PlayingInfoListener {
	public void showSongInfo(String info);
}
