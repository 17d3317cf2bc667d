/*
 * Caches the title, artist and play-icon views of a row from item_songs_from_artists_layout, which
 * SongsFromArtistAdapter keeps in the row's tag. Only create builds one, and it looks each view up
 * once by id, so rebinding a recycled row needs no further lookups.
 */
package com.pelnotra.stylephone7new.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;

class ArtistSongHolder {
    public final RelativeLayout layout;
    public final TextView name;
    public final TextView artist;
    public final ImageView playIcon;

    private ArtistSongHolder(RelativeLayout layout, TextView nameTextView, TextView artist, ImageView playIcon) {
        this.layout = layout;
        this.name = nameTextView;
        this.artist = artist;
        this.playIcon = playIcon;
    }

    /**
     * A view missing from the layout leaves its field null.
     */
    public static ArtistSongHolder create(RelativeLayout layout) {
        TextView nameTextView = (TextView) layout.findViewById(R.id.txt_item_name_song_from_artist);
        TextView artist = (TextView) layout.findViewById(R.id.txt_item_name_singer_from_artist);
        ImageView playIcon = (ImageView) layout.findViewById(R.id.img_playsong_from_artists);

        return new ArtistSongHolder(layout, nameTextView, artist, playIcon);
    }
}
