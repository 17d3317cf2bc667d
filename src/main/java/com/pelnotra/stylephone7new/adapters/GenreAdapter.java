/*
 * Feeds a plain list view with one row per AlbumSummary, showing only its name. Rows are reused
 * when the list view passes one back and are inflated from item_genres_layout otherwise. No holder
 * is cached, so the name view is looked up on every bind. getGenre and getItem both return the
 * element at a position straight from the list, which is held by reference.
 */
package com.pelnotra.stylephone7new.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.model.AlbumSummary;

import java.util.ArrayList;

public class GenreAdapter extends BaseAdapter {
    ArrayList<AlbumSummary> genres;
  Context context;
    private LayoutInflater inflater;

    public AlbumSummary getGenre(int i) {
        return genres.get(i);
    }

    public GenreAdapter(Context context, ArrayList<AlbumSummary> genres) {
        this.genres = genres;
        this.context = context;
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public int getCount() {
        return genres.size();
    }

    @Override
    public Object getItem(int i) {
        return getGenre(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View row = view;
        try {
            if (view == null) {
                row = inflater.inflate(R.layout.item_genres_layout, viewGroup, false);
            }
            ((TextView) row.findViewById(R.id.txt_name_genres)).setText(genres.get(i).getName());

        } catch (Exception ep) {
            // Any exception during binding is printed and the row is returned as it stands.
            ep.printStackTrace();
        }

        return row;
    }
}
