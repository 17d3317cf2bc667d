/*
 * Lists songs as rows showing title and artist, with no headers. getView reuses the
 * ArtistSongHolder stored in a recycled row's tag, or inflates item_songs_from_artists_layout and
 * caches a new holder. It then rebinds both texts from the list, which is held by reference. The
 * position doubles as the item id.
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

import java.util.List;

public class SongsFromArtistAdapter extends BaseAdapter {
    Context context;
    List<Song> songs;

    public SongsFromArtistAdapter(Context context, List<Song> songs) {
        this.context = context;

        this.songs = songs;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ArtistSongHolder holder;

        // The inflater is obtained from the context on every call, since none is kept in a field.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            final View view = inflater.inflate(R.layout.item_songs_from_artists_layout, parent, false);
            holder = ArtistSongHolder.create((RelativeLayout) view);
            view.setTag(holder);
        } else {
            holder = (ArtistSongHolder) convertView.getTag();
        }
        // Both texts are set on each call, because a recycled row still shows its previous song.
        holder.name.setText(songs.get(position).getTitle());
        holder.artist.setText(songs.get(position).getArtist());


        return holder.layout;
    }
}
