package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.pelnotra.stylephone7new.adapters.FavoritesAdapter;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.tracking.AppPreferences;

import java.util.ArrayList;

/**
 * AsyncTask tải danh sách bài hát yêu thích cho PlaylistFragment trên luồng
 * nền để không chặn UI, rồi hiển thị kết quả trong ListView.
 *
 */
public class PlaylistLoadTask extends AsyncTask<Object,Object,ArrayList<Song>> {
    /**
     * Fragment nhận kết quả tải.
     */
    final PlaylistFragment fragment;
    /**
     * Ngữ cảnh của ứng dụng.
     */
    Context context;

    public PlaylistLoadTask(PlaylistFragment fragment , Context context) {
        this.fragment=fragment;
        this.context = context;
    }
    /**
     * Danh sách bài hát đã tải.
     */
    ArrayList<Song> favorites;
    /**
     * Runs on the background thread via doInBackground, so it must not touch views. The result is
     * stored in favorites as well as returned.
     */
    protected ArrayList<Song> loadFavorites(Void... params) {
        favorites = AppPreferences.getFavorites();
        return favorites;
    }
    /**
     * Gắn danh sách bài hát vào adapter và ẩn tiến trình loading.
     *
     * @param result danh sách bài hát, xử lý trên luồng UI
     */
    protected void showFavorites(ArrayList<Song> result) {
        // Called from onPostExecute on the UI thread. The base AsyncTask onPostExecute does
        // nothing.
        super.onPostExecute(result);

        fragment.loadingBar.setVisibility(View.GONE);

        // A null and an empty result both show the empty message. The adapter is replaced only
        // when there is at least one song.
        if (result != null) {
            if (result.size() == 0) {
                fragment.emptyText.setVisibility(View.VISIBLE);
            } else {
                fragment.playlistAdapter = new FavoritesAdapter(context, result);
                // favorites is the same object as result, so the fragment list matches the adapter
                // row for row. PlaylistItemClickListener relies on this when it indexes the list.
                fragment.favorites = favorites;
                fragment.playlistListView.setAdapter(fragment.playlistAdapter);
                fragment.playlistAdapter.notifyDataSetChanged();
            }
        } else {
            fragment.emptyText.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Hiện loading bar và ẩn đi phần empty message
     * trước khi bắt đầu truy vấn.
     *
     */
    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground. loadFavorites overwrites this empty list.
        favorites = new ArrayList<Song>();
        fragment.loadingBar.setVisibility(View.VISIBLE);
        fragment.emptyText.setVisibility(View.GONE);
        super.onPreExecute();
    }
    @Override
    protected ArrayList<Song> doInBackground(Object[] params) {
        // The fragment executes the task with new Void[0], so this cast succeeds. Passing any
        // other array type would throw ClassCastException.
        return loadFavorites((Void[]) params);
    }
    @Override
    protected void onPostExecute(ArrayList<Song> result) {
        showFavorites(result);
    }
}
