package com.pelnotra.stylephone7new.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Caches a track row's views. number holds R.id.tvNameSongListView and name holds
 * R.id.tvtNumberListView.
 */
class TrackHolder {
    public final RelativeLayout layout;
    public final TextView number;
    public final TextView name;
    public final TextView duration;
    public final AVLoadingIndicatorView indicator;

    private TrackHolder(RelativeLayout layout, TextView nameTextView, TextView number, TextView
            duration, AVLoadingIndicatorView indicator) {
        this.layout = layout;
        this.number = number;
        this.name = nameTextView;
        this.duration = duration;
        this.indicator = indicator;
    }

    public static TrackHolder create(RelativeLayout layout) {
        TextView nameTextView = (TextView) layout.findViewById(R.id.tvtNumberListView);

        TextView number = (TextView) layout.findViewById(R.id.tvNameSongListView);

        TextView dura = (TextView) layout.findViewById(R.id.txt_duration_songs);
        // The view with this id must be an AVLoadingIndicatorView, or the cast throws.
        AVLoadingIndicatorView indicatorView = (AVLoadingIndicatorView) layout.findViewById(R.id
                .imv_play_music_position);

        return new TrackHolder(layout, nameTextView, number, dura, indicatorView);
    }
}
