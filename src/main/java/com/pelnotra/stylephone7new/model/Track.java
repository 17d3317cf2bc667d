package com.pelnotra.stylephone7new.model;

/**
 * One album row: the album's id, title (the album name), artist, album-art path and number of
 * songs. Only the id, title and artist can be read back; the album art and song count are
 * write-only here.
 */
public class Track {
    private long id;
    private String title;
    private String songCount;
    private String albumArt;
    private String artist;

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

    public void setSongCount(String songCount) {
        this.songCount = songCount;
    }

    public String getArtist() {
        return artist;
    }

    public void setAlbumArt(String albumArt) {
        this.albumArt = albumArt;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
