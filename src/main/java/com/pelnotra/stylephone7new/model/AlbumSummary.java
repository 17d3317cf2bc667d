package com.pelnotra.stylephone7new.model;

/**
 * One genre: its name, id and number of tracks. Only the name can be read back.
 */
public class AlbumSummary {
    private String name;
    private int trackCount;
    private long id;
    public String getName() {
        return name;
    }
    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
}
