package com.pelnotra.stylephone7new.artists;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.GenreAdapter;
import com.pelnotra.stylephone7new.model.AlbumSummary;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.SettingMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.views.ButtonIos;

import java.util.ArrayList;
import java.util.Random;

/**
 * Fragment hiển thị danh sách Thể loại nhạc
 * */
public class GenresFragment extends Fragment implements View.OnClickListener {
    /**
     * Root view của Fragment – khởi tạo một lần và tái sử dụng.
     */
    private View rootView;
    /**
     * Header chứa các nút điều hướng.
     */
    private RelativeLayout titleLayout;
    /**
     * Nút Now Playing trên header.
     */
    private ButtonIos nowPlayingButton;
    /**
     * Nút cài đặt trên header.
     */
    private ButtonIos settingsButton;
    /**
     * Danh sách thể loại.
     */
    ListView genresListView;
    /**
     * Mục thể loại không xác định.
     */
    private RelativeLayout unknownLayout;

    /**
     * Tải trong khi truy vấn nền đang chạy
     *
     */
    ProgressBar loadingBar;

    /**
     * Thông báo được hiển thị khi truy vấn trả về danh sách trống.
     *
     */
    TextView emptyText;
    /**
     * Danh sách thể loại đã tải để hiển thị trên ListView.
     *
     */
    public ArrayList<AlbumSummary> genreList;

    /**
     * Adapter tùy chỉnh cho cửa sổ ListView của màn hình.
     *
     */
    public GenreAdapter genreAdapter;

    /**
     * Listener của Activity chứa Fragment.
     */
    private GenresListener listener;

    /**
     * Hàm khởi tạo mặc định của Fragment
     */
    public GenresFragment() {
    }

    /**
     * Khởi tạo các View
     */
    private void initViews() {
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_title_from_genres);
        nowPlayingButton = (ButtonIos) rootView.findViewById(R.id.btn_settings_from_genres);
        settingsButton = (ButtonIos) rootView.findViewById(R.id.bt_nnow_playing_from_genres);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.prg_load_frg_genres);
        genresListView = (ListView) rootView.findViewById(R.id.lv_genres);
        emptyText = (TextView) rootView.findViewById(R.id.txt_empty_genres_frg);
        unknownLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_unknow_genres);

        // Đăng ký các sự kiện OnClick
        settingsButton.setOnClickListener(this);
        nowPlayingButton.setOnClickListener(this);
        unknownLayout.setOnClickListener(this);
    }

    /**
     * Lấy listener từ Activity chứa Fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException at attach time if the host activity does not implement
        // GenresListener. The unknown-genre item depends on that listener.
        super.onAttach(activity);
        try {
            listener = (GenresListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Xử lý click cho các nút trên header và mục thể loại không xác định.
     */
    @Override
    public void onClick(View v) {
        /* Settings button */
        if (v == settingsButton) {
            startActivity(new Intent(getActivity(), SettingMusicPlayerFreeActivity.class));
        } //Now Playing button
        else if (v == nowPlayingButton) {
            // Starting playback requires a non-empty originalList. Otherwise only a toast is shown
            // and PlaybackState is left unchanged.
            if (!PlaybackState.originalList.isEmpty()) {
                // With a queue already active, the player screen reopens on the existing
                // currentList and position, with keepCurrentSong set to true.
                if (PlaybackState.hasActiveQueue) {
                    PlaybackState.hasActiveQueue = true;
                    PlaybackState.keepCurrentSong = true;
                    startActivity(new Intent(getActivity(), PlaylistMusicPlayerFreeActivity.class));
                } else {
                    // Chưa có hàng đợi: phát ngẫu nhiên từ danh sách gốc
                    Random random = new Random();
                    // nextInt(size) returns 0 to size-1, which is valid because the list is
                    // non-empty here. For example, size 10 gives 0 to 9.
                    int position = random.nextInt(PlaybackState.originalList.size());
                    PlaybackState.sourceType = 2;
                    PlaybackState.currentPosition = position;
                    PlaybackState.hasActiveQueue = true;
                    PlaybackState.keepCurrentSong = false;
                    // currentList becomes the same object as originalList, not a copy, so later
                    // changes to either list show in both.
                    PlaybackState.currentList = PlaybackState.originalList;
                    startActivity(new Intent(getActivity(), PlaylistMusicPlayerFreeActivity.class));
                }
            } else {
                ToastHelper.showToast(getActivity(), "List Music Empty !");
            }

        } //Thể loại không xác định
        else if (v == unknownLayout) {
            // Delegates to the host activity, which onAttach required to implement GenresListener.
            listener.onUnknownGenresClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Tạo View cho Fragment và bắt đầu tải danh sách thể loại.
     *
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.i("slide", "ActivityFragment-onCreateView");
        // The view is inflated once and reused. It is detached from any earlier parent below,
        // because returning a view that still has a parent makes the container throw
        // IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_genres_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        //Khởi tạo các View
        initViews();
        //Khởi tạo danh sách thể loại
        genreList = new ArrayList<AlbumSummary>();
        //Mở luồng Background và chạy GenresLoadTask
        new GenresLoadTask(this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        //Xử lý sự kiện click List genre
        genresListView.setOnItemClickListener(new GenresItemClickListener(this));


        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("slide", "ActivityFragment--onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("slide", "ActivityFragment--onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("slide", "ActivityFragment--onDestroy");
    }

    /**
     * Được gọi khi Fragment bị tách ra từ Activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so clicks after detach do not reach the old activity.
        listener = null;
    }
}
