/*
 * Caches the title, artist and play-icon views of a row inflated from item_songs_layout;
 * ArtistSongAdapter stores it in the row's tag. Only create builds one, finding each view once by
 * id, so a recycled row is rebound directly.
 */
package com.pelnotra.stylephone7new.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;

class SongHolder {
    public final RelativeLayout layout;
    public final TextView name;
    public final TextView artist;
    public final ImageView playIcon;

    private SongHolder(RelativeLayout layout, TextView nameTextView, TextView artist, ImageView playIcon) {
        this.layout = layout;
        this.name = nameTextView;
        this.artist = artist;
        this.playIcon = playIcon;
    }

    public static SongHolder create(RelativeLayout layout) {
        TextView nameTextView = (TextView) layout.findViewById(R.id.txt_item_name_song_frg);
        TextView artist = (TextView) layout.findViewById(R.id.txt_item_name_singer_frg);
        ImageView playIcon = (ImageView) layout.findViewById(R.id.img_playsong_frg);

        return new SongHolder(layout, nameTextView, artist, playIcon);
    }
}
