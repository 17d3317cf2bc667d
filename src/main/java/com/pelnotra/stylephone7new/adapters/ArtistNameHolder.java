/*
 * Caches the txt_name_artists TextView of a header view built by ArtistSongAdapter, which stores
 * it in the view's tag so that a recycled header is rebound without another lookup.
 */
package com.pelnotra.stylephone7new.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;

class ArtistNameHolder {
    public final RelativeLayout layout;
    public final TextView name;

    private ArtistNameHolder(RelativeLayout layout, TextView name) {
        this.layout = layout;
        this.name = name;
    }

    public static ArtistNameHolder create(RelativeLayout layout) {
        TextView nameTextView = (TextView) layout.findViewById(R.id.txt_name_artists);
        return new ArtistNameHolder(layout, nameTextView);
    }
}
