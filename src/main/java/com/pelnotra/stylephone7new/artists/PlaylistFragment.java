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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.FavoritesAdapter;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.screens.SettingMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.views.ButtonIos;

import java.util.ArrayList;

/**
 * Fragment hiển thị danh sách phát
 * */
public class PlaylistFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private String paramOne;
    private String paramTwo;
    /**
     * Header holding the settings button.
     */
    private RelativeLayout titleLayout;
    /**
     * Settings button on the header.
     */
    private ButtonIos settingsButton;
    /**
     * Nút để thêm 1 danh sách phát mới
     * */
    private ImageButton addButton;
    /**
     * View hiển thị danh sách.
     */
    ListView playlistListView;
    /**
     * Tải trong khi truy vấn nền đang chạy
     *
     */
    ProgressBar loadingBar;
    /**
     * Thông báo được hiển thị khi truy vấn trả về tập hợp bài hát trống.
     *
     */
    TextView emptyText;
    /**
     * Danh sách bài hát đã tải để hiển thị trên ListView.
     *
     */
    ArrayList<Song> favorites;
    /**
     * Adapter tùy chỉnh cho cửa sổ ListView của màn hình.
     *
     */
    FavoritesAdapter playlistAdapter;
    /**
     * Listener của Activity chứa Fragment.
     */
    PlaylistListener listener;

    /**
     * Khởi tạo rỗng cho Fragment là bắt buộc.
     * Một hàm khởi tạo không có tham số phải được định nghĩa.
     */
    public PlaylistFragment() {
    }

    /**
     * Khởi tạo các View
     */
    private void initViews() {
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_title_from_playlist);
        settingsButton = (ButtonIos) rootView.findViewById(R.id.bt_nnow_playing_from_playlist);
        addButton = (ImageButton) rootView.findViewById(R.id.bt_add_playlist);
        emptyText = (TextView) rootView.findViewById(R.id.txt_empty_favorites);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.prg_load_playlist);

        addButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);

        playlistListView = (ListView) rootView.findViewById(R.id.lv_feavoris);
    }

    /**
     * Lấy listener từ Activity chứa Fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException at attach time if the host activity does not implement
        // PlaylistListener. The add button depends on that listener.
        super.onAttach(activity);
        try {
            listener = (PlaylistListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Handles clicks on the settings button and the add button.
     */
    @Override
    public void onClick(View v) {
        /* Settings button */
        if (v == settingsButton) {
            startActivity(new Intent(getActivity(), SettingMusicPlayerFreeActivity.class));
        } else if (v == addButton) {// Nút để thêm 1 danh sách phát mới
            // The listener is null after onDetach, so a late click is ignored.
            if (listener != null) {
                listener.onAddPlaylistClick();
            }
        }
    }

    /**
     * Đọc tham số param1/param2 nếu có.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are optional. Without them, paramOne and paramTwo stay null.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    /**
     * Tạo View cho Fragment và bắt đầu tải danh sách.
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
            rootView = inflater.inflate(R.layout.frg_playlist_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every onCreateView. favorites is reset to an empty list and is replaced when
        // PlaylistLoadTask finishes.
        initViews();
        //Khởi tạo danh sách bài hát
        favorites = new ArrayList<Song>();
        //Mở luồng Background và chạy PlaylistLoadTask
        new PlaylistLoadTask(this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        //Xử lý sự kiện click List playlist
        playlistListView.setOnItemClickListener(new PlaylistItemClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Được gọi khi Fragment bị tách ra từ Activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so the add button no longer calls the old activity.
        listener = null;
    }
}
