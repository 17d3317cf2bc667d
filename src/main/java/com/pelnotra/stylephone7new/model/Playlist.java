package com.pelnotra.stylephone7new.model;

/**
 * Holder for an artist's id and name. The name starts as "" so getName never returns null unless
 * setName(null) is called.
 */
public class Playlist {
    private long id;
    private String name="";

    public String getName() {
        return this.name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
