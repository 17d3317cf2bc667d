/*
 * Backs a sticky-header list of artists, each a Playlist, grouped under the first letter of its
 * name. getView fills rows through ContactHolder and getHeaderView fills section headers through
 * ArtistHolder. Both keep their holder in the view's tag, so a recycled view skips findViewById.
 * getHeaderId decides which rows share a header, and findPositionForLetter lets a caller jump to
 * the first artist under a letter. setArtists swaps the list and triggers a redraw.
 */
package com.pelnotra.stylephone7new.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.model.Playlist;
import com.pelnotra.stylephone7new.util.AccentRemover;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ArtistAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    Context context;
    List<Playlist> artists;

    private LayoutInflater inflater;


    public ArtistAdapter(Context context, List<Playlist> artists) {
        inflater = LayoutInflater.from(context);
        this.context = context;

        this.artists = artists;
    }

    @Override
    public int getCount() {
        return artists.size();
    }

    @Override
    public Object getItem(int position) {
        return getArtist(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ContactHolder holder;
        if (convertView == null) {

            final View view = inflater.inflate(R.layout.item_child_ltv_contacts, parent, false);

            // The inflated layout's root must be a RelativeLayout or this cast throws.
            holder = ContactHolder.create((RelativeLayout) view);
            view.setTag(holder);

        } else {
            holder = (ContactHolder) convertView.getTag();
        }

        Playlist artist = getArtist(position);

        holder.name.setText(artist.getName());

        // Returns the holder's root, which is the same view as convertView when one was recycled.
        return holder.layout;

    }

    public Playlist getArtist(int position) {
        return artists.get(position);
    }

    public void setArtists(List<Playlist> artists) {
        this.artists = artists;
        notifyDataSetChanged();
    }

    /**
     * Takes the first character of the name with accents removed, without upper-casing it
     * (getHeaderView() upper-cases). A null or empty name throws here.
     */
    @Override
    public String getHeaderId(int position) {
        return AccentRemover.removeAccentString(artists.get(position).getName().charAt(0));
    }

    // Section header showing the first letter of the artist name.
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final ArtistHolder holder;
        if (convertView == null) {

            final View view = inflater.inflate(R.layout.item_artist_layout, parent, false);

            holder = ArtistHolder.create((RelativeLayout) view);
            view.setTag(holder);

        } else {
            holder = (ArtistHolder) convertView.getTag();
        }

        // Upper-cases before taking the first character, so a lower-case initial is labelled in
        // upper case; for example "abba" is labelled from 'A'.
        String letter = AccentRemover.removeAccentString(getArtist(position).getName().toUpperCase().charAt(0));


        holder.name.setText(letter);

        return holder.layout;
    }

    /**
     * Linear scan that returns the index of the first artist whose upper-cased first character
     * equals chooseLetter, ignoring case, or -1 if none does. For example, with names "Abba",
     * "Beck" and "Bjork" and the letter "b", it returns 1. Accents are not removed here, so the
     * match is on the raw character, and an empty name throws.
     */
    public int findPositionForLetter(String chooseLetter) {

        for (int i = 0; i < getCount(); i++) {

            String letter = artists.get(i).getName().toUpperCase().charAt(0) + "";


            if (letter.equalsIgnoreCase(chooseLetter)) {
                return i;
            }
        }

        return -1;
    }
}
