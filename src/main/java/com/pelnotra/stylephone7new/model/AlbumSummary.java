package com.pelnotra.stylephone7new.model;

/**
 * Album totals: name, number of tracks and duration. Only the name can be read back.
 */
public class AlbumSummary {
    private String name;
    private int trackCount;
    private long duration;
    public String getName() {
        return name;
    }
    public void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }
    public void setDuration(long duration) {
        this.duration = duration;
    }
    public void setName(String name) {
        this.name = name;
    }
}
