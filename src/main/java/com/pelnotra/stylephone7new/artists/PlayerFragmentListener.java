/*
 * Marker that DiskFragment requires its host activity to implement; it declares nothing.
 */
package com.pelnotra.stylephone7new.artists;

public interface PlayerFragmentListener {
}
