/*
 * Lists songs as numbered rows with a title, a formatted duration and a playing indicator. getView
 * reuses the TrackHolder in a recycled row's tag or inflates a fresh row. It then compares each
 * song's id with that of the song at PlaybackState.currentPosition in PlaybackState.currentList to
 * decide whether the indicator shows. The list is held by reference and read on each bind.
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
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.util.TimeUtils;

import java.util.ArrayList;

public class SongListAdapter extends BaseAdapter {
    ArrayList<Song> songs;
    Context context;
    private LayoutInflater inflater;

    public Song getSong(int i) {
        return songs.get(i);
    }

    public SongListAdapter(Context context, ArrayList<Song> songs) {
        this.context = context;
        this.songs = songs;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Object getItem(int i) {
        return getSong(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // The inflater is fetched again on every call and kept in the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final TrackHolder holder;
        if (convertView == null) {
            View view = inflater.inflate(R.layout.item_list_song_fragment, viewGroup, false);
            holder = TrackHolder.create((RelativeLayout) view);
            view.setTag(holder);
        } else {
            holder = (TrackHolder) convertView.getTag();
        }
        // If any lookup throws, for example when currentPosition is outside currentList, the
        // exception is swallowed and the indicator keeps whatever visibility the recycled row last
        // had.
        try {

            holder.title.setText(songs.get(i).getTitle());
            // Numbers are one-based: position 0 shows "1".
            holder.number.setText(i + 1 + "");
            holder.duration.setText(TimeUtils.formatDuration(songs.get(i).getDuration()));

            // Show the playing indicator only on the track that is currently playing.
            if (songs.get(i).getId().toString().equalsIgnoreCase(PlaybackState.currentList.get(PlaybackState
                    .currentPosition).getId().toString())) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {

                holder.indicator.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ep) {

        }
        return holder.layout;
    }


}
