/*
 * Host activity callback run when the all-songs row is tapped.
 */
package com.pelnotra.stylephone7new.artists;

public interface AllSongsListener {
	public void onAllSongsClicked();
}
