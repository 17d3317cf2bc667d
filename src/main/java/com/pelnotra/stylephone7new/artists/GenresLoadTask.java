package com.pelnotra.stylephone7new.artists;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.pelnotra.stylephone7new.adapters.GenreAdapter;
import com.pelnotra.stylephone7new.model.AlbumSummary;
import com.pelnotra.stylephone7new.tracking.MediaQueries;

import java.util.ArrayList;

/**
 * AsyncTask tải danh sách thể loại nhạc cho GenresFragment trên luồng nền
 * để không chặn UI, rồi hiển thị kết quả trong ListView.
 *
 */
public class GenresLoadTask extends AsyncTask<Object,Object,ArrayList<AlbumSummary>> {
    /**
     * Fragment nhận kết quả tải.
     */
    final GenresFragment fragment;
    /**
     * Ngữ cảnh của ứng dụng.
     */
    Context context;

    public GenresLoadTask(GenresFragment fragment , Context context) {
        this.fragment=fragment;
        this.context = context;
    }
    /**
     * Danh sách thể loại đã tải.
     */
    ArrayList<AlbumSummary> genres;
    /**
     * Runs on the background thread via doInBackground, so it must not touch views. The result is
     * stored in genres as well as returned.
     */
    protected ArrayList<AlbumSummary> loadGenres(Void... params) {
        genres = MediaQueries.queryGenres(context);
        return genres;
    }
    /**
     * Gắn danh sách thể loại vào adapter và ẩn tiến trình loading.
     *
     * @param result danh sách thể loại, xử lý trên luồng UI
     */
    protected void showGenres(ArrayList<AlbumSummary> result) {
        // Called from onPostExecute on the UI thread. The base AsyncTask onPostExecute does
        // nothing.
        super.onPostExecute(result);

        fragment.loadingBar.setVisibility(View.GONE);

        // A null and an empty result both show the empty message. The adapter is replaced only
        // when at least one genre was found.
        if (result != null) {
            if (result.isEmpty()) {
                fragment.emptyText.setVisibility(View.VISIBLE);
            } else {
                fragment.genreAdapter = new GenreAdapter(context, result);
                // genres is the same list passed in as result, so genreList and the adapter share
                // one list.
                fragment.genreList = genres;
                fragment.genresListView.setAdapter(fragment.genreAdapter);
                fragment.genreAdapter.notifyDataSetChanged();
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
        // Runs on the UI thread before doInBackground. loadGenres overwrites this empty list.
        genres = new ArrayList<AlbumSummary>();
        fragment.emptyText.setVisibility(View.GONE);
        fragment.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
    @Override
    protected ArrayList<AlbumSummary> doInBackground(Object[] params) {
        // The fragment executes the task with new Void[0], so this cast succeeds. Passing any
        // other array type would throw ClassCastException.
        return loadGenres((Void[]) params);
    }
    @Override
    protected void onPostExecute(ArrayList<AlbumSummary> result) {
        showGenres(result);
    }
}
