package com.pelnotra.stylephone7new.artists;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;

/**
 * Xử lý click vào một bài hát trong {@link PlaylistFragment}.
 */
class PlaylistItemClickListener implements AdapterView.OnItemClickListener {

    final PlaylistFragment fragment;

    PlaylistItemClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Phát danh sách từ vị trí được nhấn trong
     * PlaylistMusicPlayerFreeActivity
     * */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        PlaybackState.currentList = fragment.favorites;
        // index is the row position in fragment.favorites, the same list the adapter was built
        // from. currentList is that list itself, not a copy.
        PlaybackState.currentPosition = index;
        PlaybackState.keepCurrentSong = false;
        // An active queue makes the GenresFragment button reopen this queue instead of picking a
        // random song.
        PlaybackState.hasActiveQueue = true;
        fragment.startActivity(new Intent(fragment.getActivity(), PlaylistMusicPlayerFreeActivity.class));
    }


}
