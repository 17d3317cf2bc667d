/*
 * Host activity callback that receives the id of the tapped album.
 */
package com.pelnotra.stylephone7new.artists;

public interface AlbumSelectedListener {
	public void onAlbumSelected(long albumId);
}
