/*
 * Plain data holder for one song: ids, title, artist, album, file path, genre and duration, each
 * set and read through its own accessor with no checks.
 */
package com.pelnotra.stylephone7new.model;

/**
 * Model object to hold information a Song needs
 */

public class Song {

    /**
     * The numeric fields are boxed Long, so each starts as null and its getter returns null until
     * the setter is called. Unboxing such a null into a long throws.
     */
    private Long id;
    private Long albumId;
    private String title;
    private String artist;
    private String album;
    private String path;
    private String genre;
    private Long duration;

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getTitle() {
        return title;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getGenre() {
        return genre;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

}
