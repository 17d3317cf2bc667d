package com.pelnotra.stylephone7new.artists;

/**
 * Listener mà Activity chứa PlaylistFragment phải triển khai.
 */
public interface PlaylistListener {
    //Được kích hoạt khi nút thêm playlist được nhấn
    public void onAddPlaylistClick();
}
