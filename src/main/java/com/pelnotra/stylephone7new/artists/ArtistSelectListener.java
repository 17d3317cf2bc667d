/*
 * Callback through which a host receives the name of the artist the user picked.
 */
package com.pelnotra.stylephone7new.artists;

public interface ArtistSelectListener {

	void onArtistSelected(String artistName);
}
