package com.pelnotra.stylephone7new.artists;

/**
 * Listener mà Activity chứa GenresFragment phải triển khai.
 */
public interface GenresListener {
    //Được kích hoạt khi nhấn vào mục thể loại không xác định
    public void onUnknownGenresClick();
}
