package com.pelnotra.stylephone7new.artists;

import android.view.View;
import android.widget.AdapterView;

import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.util.ToastHelper;

/**
 * Xử lý click vào một thể loại nhạc trong {@link GenresFragment}.
 */
class GenresItemClickListener implements AdapterView.OnItemClickListener {

    final GenresFragment fragment;

    GenresItemClickListener(GenresFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Đặt nguồn phát và hiển thị thông báo thể loại rỗng.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // Every row behaves the same regardless of index: it sets the shared source marker to 4
        // and shows the empty toast. Nothing is queued or started.
        PlaybackState.sourceType = 4;
        ToastHelper.showToast(fragment.getActivity(), "GenresMusicStruct Is Empty !!");
    }
}
