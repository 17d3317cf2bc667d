/*
 * Callback through which a host is told that the all-albums entry was tapped.
 */
package com.pelnotra.stylephone7new.artists;

public interface AllAlbumsListener {
	
	void onAllAlbumsClicked();
}
