/*
 * Backs a sticky-header list of songs grouped under the first letter of the title. Rows use
 * item_songs_layout through SongHolder and headers use item_artist_2_layout through
 * ArtistNameHolder; each holder is cached in its view's tag for reuse. getHeaderId groups rows,
 * getHeaderView labels the group with the upper-cased initial, and findPositionForLetter maps a
 * letter to the first matching row. setSongs replaces the list and asks the list view to redraw.
 */
package com.pelnotra.stylephone7new.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.util.AccentRemover;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ArtistSongAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    Context context;
    List<Song> songs;

    private LayoutInflater inflater;

    public ArtistSongAdapter(Context context, List<Song> songs) {
        this.context = context;

        this.songs = songs;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return getSong(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SongHolder holder;

        // A fresh inflater is fetched on each call; it shadows the field inflater, and both come
        // from the same context.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            final View view = inflater.inflate(R.layout.item_songs_layout, parent, false);
            holder = SongHolder.create((RelativeLayout) view);
            view.setTag(holder);
        } else {
            holder = (SongHolder) convertView.getTag();
        }
        // Title and artist are rebound on every call because a recycled row still shows the
        // previous song's text.
        holder.name.setText(songs.get(position).getTitle());
        holder.artist.setText(songs.get(position).getArtist());


        return holder.layout;
    }

    public Song getSong(int position) {
        return songs.get(position);
    }

    public void setSongs(List<Song> songs) {
        this.songs = songs;
        notifyDataSetChanged();
    }


    @Override
    public String getHeaderId(int position) {


        // Uses the same accent-stripped first character of the title as the header label, but not
        // upper-cased; an empty title throws.
        return AccentRemover.removeAccentString(songs.get(position).getTitle().charAt(0));
    }

    // Section header showing the first letter of the song title.
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final ArtistNameHolder holder;
        if (convertView == null) {

            final View view = inflater.inflate(R.layout.item_artist_2_layout, parent, false);

            holder = ArtistNameHolder.create((RelativeLayout) view);
            view.setTag(holder);

        } else {
            holder = (ArtistNameHolder) convertView.getTag();
        }

        String letter = AccentRemover.removeAccentString(getSong(position).getTitle().toUpperCase().charAt(0));


        holder.name.setText(letter);

        return holder.layout;
    }
    /**
     * Returns the index of the first song whose upper-cased title initial equals chooseLetter,
     * ignoring case, or -1 if none does. For example, titles "Angel" and "Blue" with the letter
     * "a" give 0.
     */
    public int findPositionForLetter(String chooseLetter) {

        for (int i = 0; i < getCount(); i++) {

            String letter = songs.get(i).getTitle().toUpperCase().charAt(0) + "";


            if (letter.equalsIgnoreCase(chooseLetter)) {
                return i;
            }
        }

        return -1;
    }
}
