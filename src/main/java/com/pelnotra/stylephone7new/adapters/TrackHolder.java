/*
 * Holds the number, title, duration and playing-indicator views of a row from
 * item_list_song_fragment. SongListAdapter stores it in the row's tag and rebinds through these
 * fields, toggling the indicator between visible and invisible.
 */
package com.pelnotra.stylephone7new.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Caches a track row's views.
 */
class TrackHolder {
    public final RelativeLayout layout;
    public final TextView title;
    public final TextView number;
    public final TextView duration;
    public final AVLoadingIndicatorView indicator;

    /**
     * The constructor takes the number view before the title view, the reverse of the field order,
     * and create passes them in that order.
     */
    private TrackHolder(RelativeLayout layout, TextView numberView, TextView titleView, TextView
            duration, AVLoadingIndicatorView indicator) {
        this.layout = layout;
        this.title = titleView;
        this.number = numberView;
        this.duration = duration;
        this.indicator = indicator;
    }

    public static TrackHolder create(RelativeLayout layout) {
        TextView numberView = (TextView) layout.findViewById(R.id.tvtNumberListView);

        TextView titleView = (TextView) layout.findViewById(R.id.tvNameSongListView);

        TextView durationView = (TextView) layout.findViewById(R.id.txt_duration_songs);
        // The indicator is an AVLoadingIndicatorView from a third-party library, so the layout
        // must declare that view type at this id or the cast throws.
        AVLoadingIndicatorView indicatorView = (AVLoadingIndicatorView) layout.findViewById(R.id
                .imv_play_music_position);

        return new TrackHolder(layout, numberView, titleView, durationView, indicatorView);
    }
}
