/*
 * Feeds a list view with one row per Track, showing its title, artist and album art. The list
 * passed in is kept by reference, so changes made to it show on the next redraw. getView reuses a
 * recycled row when it is given one and inflates a new row otherwise, then fills it. Album art is
 * loaded by Picasso from the URI that MediaQueries builds from the track id, with a disk image
 * shown until it arrives.
 */
package com.pelnotra.stylephone7new.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.model.Track;
import com.pelnotra.stylephone7new.tracking.MediaQueries;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    ArrayList<Track> albums;
    Context context;
    private LayoutInflater inflater;

    public AlbumAdapter(Context context, ArrayList<Track> albums) {
        this.albums = albums;
        this.context = context;
        if (inflater == null) {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int i) {
        return albums.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View row = view;
        try {
            if (view == null) {
                row = inflater.inflate(R.layout.item_album_layout, viewGroup, false);
            }
            ImageView imageView = (ImageView)row.findViewById(R.id.imv_title_art_album);
            TextView albumNameText = (TextView)row.findViewById(R.id.txt_name_albums);
            TextView artistNameText = (TextView)row.findViewById(R.id.txt_name_artist_in_album);
            albumNameText.setText(albums.get(i).getTitle());
            artistNameText.setText(albums.get(i).getArtist());
            Picasso.with(context)
                .load(MediaQueries.getAlbumArtUri(context, albums.get(i).getId()))
                .placeholder(R.drawable.disk_player)
                .into(imageView);
        } catch (Exception ep) {
            // Any exception while binding is printed and the row is still returned, even if it is
            // only partly filled.
            ep.printStackTrace();

        }
        return row;
    }
}
