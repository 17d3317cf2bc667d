/*
 * Host activity callback for the back tap, given the current sourceType.
 */
package com.pelnotra.stylephone7new.artists;

public interface ArtistSongsListener {
	public void onBackClicked(int sourceType);
}
