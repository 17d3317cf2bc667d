/*
 * Backs a sticky-header list of favorite songs grouped by the first letter of the title, with a
 * delete button on each row. getView binds rows through FavoriteSongHolder and gives the delete
 * button a DeleteClickListener; confirming removes the song from the list held here, saves it and
 * redraws. getHeaderView labels each group with the upper-cased, accent-stripped initial through
 * ArtistSectionHolder. The list is shared by reference with ConfirmDeleteListener, which edits it
 * directly.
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

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FavoritesAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    Context context;
    ArrayList<Song> favorites;

    private LayoutInflater inflater;

    public FavoritesAdapter(Context context, ArrayList<Song> favorites) {
        this.context = context;

        this.favorites = favorites;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return favorites.size();
    }

    @Override
    public Object getItem(int i) {
        return getFavorite(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FavoriteSongHolder holder;

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            final View view = inflater.inflate(R.layout.item_songs_favorites_layout, parent, false);
            holder = FavoriteSongHolder.create((RelativeLayout) view);
            view.setTag(holder);
        } else {
            holder = (FavoriteSongHolder) convertView.getTag();
        }
        holder.name.setText(favorites.get(position).getTitle());
        holder.artist.setText(favorites.get(position).getArtist());
        // A new listener is set on every bind, so a recycled button always carries this row's
        // position rather than the position it was first bound to.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        return holder.layout;
    }

    public Song getFavorite(int position) {
        return favorites.get(position);
    }



    // Section header showing the first letter of the song title.
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final ArtistSectionHolder holder;
        if (convertView == null) {

            final View view = inflater.inflate(R.layout.item_artist_layout, parent, false);

            holder = ArtistSectionHolder.create((RelativeLayout) view);
            view.setTag(holder);

        } else {
            holder = (ArtistSectionHolder) convertView.getTag();
        }

        // An empty title throws here, as it does in getHeaderId.
        String letter = AccentRemover.removeAccentString(getFavorite(position).getTitle().toUpperCase().charAt(0));


        holder.name.setText(letter);

        return holder.layout;
    }
    @Override
    public String getHeaderId(int position) {


        // Takes the first character with accents removed, without upper-casing it (getHeaderView()
        // upper-cases).
        return AccentRemover.removeAccentString(favorites.get(position).getTitle().charAt(0));
    }


}
