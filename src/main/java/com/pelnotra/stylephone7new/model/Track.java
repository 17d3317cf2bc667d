package com.pelnotra.stylephone7new.model;

/**
 * Plain holder for one track's fields. Only the id, title and path can be read back; artist and
 * album are write-only here.
 */
public class Track {
    private long id;
    private String title;
    private String artist;
    private String album;
    private String path;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
