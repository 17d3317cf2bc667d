/*
 * Caches the title, artist and delete-button views of a favorites row; FavoritesAdapter keeps one
 * in each row's tag and reattaches the button's listener on every bind. Only create builds one,
 * and it looks each view up once, so a recycled row is rebound without further findViewById calls.
 */
package com.pelnotra.stylephone7new.adapters;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;

class FavoriteSongHolder {
    public final RelativeLayout layout;
    public final TextView name;
    public final TextView artist;
    public final ImageButton deleteButton;

    private FavoriteSongHolder(RelativeLayout layout, TextView nameTextView, TextView artist, ImageButton deleteButton) {
        this.layout = layout;
        this.name = nameTextView;
        this.artist = artist;
        this.deleteButton = deleteButton;
    }

    public static FavoriteSongHolder create(RelativeLayout layout) {
        TextView nameTextView = (TextView) layout.findViewById(R.id.txt_item_name_song_frg);
        TextView artist = (TextView) layout.findViewById(R.id.txt_item_name_singer_frg);
        ImageButton deleteButton = (ImageButton) layout.findViewById(R.id.btn_delete);
        return new FavoriteSongHolder(layout, nameTextView, artist, deleteButton);
    }
}
