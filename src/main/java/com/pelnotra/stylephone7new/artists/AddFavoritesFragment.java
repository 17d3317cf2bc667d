package com.pelnotra.stylephone7new.artists;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.ArtistSongAdapter;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.tracking.AppPreferences;
import com.pelnotra.stylephone7new.views.ButtonIos;
import com.pelnotra.stylephone7new.views.ClearEditText;
import com.pelnotra.stylephone7new.views.SideBar;
import com.pelnotra.stylephone7new.views.TextviewIos;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

/**
 * Fragment chọn bài hát (layout fragment_add_favorites), có ô tìm kiếm
 * để lọc danh sách theo nghệ sĩ và tên bài hát.
 *
 * Màn hình chứa Fragment phải triển khai PlaylistChangeListener, được gọi
 * khi người dùng bấm nút "Hủy".
 * The listener is also called after a song is added to the favorites.
 */
public class AddFavoritesFragment extends Fragment implements TextWatcher, View.OnClickListener {

    /* Trình lắng nghe các sự kiện xảy ra trong Fragment này*/
    PlaylistChangeListener listener;
    /**
     * Root view của Fragment – khởi tạo một lần và tái sử dụng.
     */
    private View rootView;
    /*
     * Tham số tùy chọn, do host chuyển vào khi Fragment được khởi tạo
     ***/
    private String paramOne;
    private String paramTwo;
    /****************************************************
     * Các thành phần UI chính của màn hình *
     ***************************************************/
    /**
     * Header chứa nút "Hủy".
     */
    private RelativeLayout titleLayout;
    /**
     * Nút "Hủy" – khi ấn sẽ báo cho listener.
     */
    private ButtonIos cancelButton;
    /**
     * Tiêu đề danh mục trên header.
     */
    private TextviewIos categoryText;
    /**
     * Thanh tìm kiếm
     * */
    private RelativeLayout searchLayout;
    /**
     * Ô nhập tên bài hát để lọc
     */
    private ClearEditText queryEdit;
    /**
     * Thanh chỉ mục chữ cái của danh sách.
     */
    private SideBar indexBar;
    /**
     * Tải trong khi truy vấn nền đang chạy
     */
    ProgressBar loadingBar;
    /**
     * Thông báo được hiển thị khi truy vấn trả về tập hợp bài hát trống.
     */
    TextView emptyText;
    /**
     * Danh sách bài hát đầy đủ, dùng làm nguồn khi lọc.
     */
    ArrayList<Song> originalSongs;
    /**
     * Danh sách Song lấy từ favorite
     * */
    ArrayList<Song> favorites;
    /**
     * Danh sách bài hát được lọc bởi {@link #filterSongs}.
     */
    public ArrayList<Song> filteredSongs;
    /**
     * Adapter tùy chỉnh, chịu trách nhiệm tải kết quả vào ListView.
     */
    public ArtistSongAdapter songAdapter;
    /**
     * ListView có tiêu đề phần, được điền bằng {@link #songAdapter}.
     */
    ExpandableStickyListHeadersListView songListView;
    /**
     * Bắt buộc phải có constructor mặc định rỗng.
     */
    public AddFavoritesFragment() {
    }

    /**
     * Throws ClassCastException at attach time if the host activity does not implement
     * PlaylistChangeListener. The cancel button depends on that listener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (PlaylistChangeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener. The null check covers clicks
        // that arrive after onDetach has cleared listener.
        if (v == cancelButton) {
            if (listener != null) {
                listener.onPlaylistChanged();
            }
        }
    }

    /**
     * Khởi tạo View cho Fragment.
     */
    private void initViews() {
        // Runs on every onCreateView, including when rootView is reused, so these lookups return
        // the same view instances as before.
        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_title_from_add_favorites);
        cancelButton = (ButtonIos) rootView.findViewById(R.id.btn_cancel_from_add_favorites);
        categoryText = (TextviewIos) rootView.findViewById(R.id.txt_categorys_from_add_favorites);
        searchLayout = (RelativeLayout) rootView.findViewById(R.id.rlt_search_add_favorites);
        queryEdit = (ClearEditText) rootView.findViewById(R.id.edit_query_songs);
        queryEdit.addTextChangedListener(this);
        emptyText = (TextView) rootView.findViewById(R.id.txt_empty_add_favorites);
        songListView = (ExpandableStickyListHeadersListView) rootView.findViewById(R.id.lv_listsong_frg);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.prg_load_frg_add_favorites);
        indexBar = (SideBar) rootView.findViewById(R.id.sbr_fragment_songs_index_name_add_favorites);

        cancelButton.setOnClickListener(this);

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
     * Khai báo view cho Fragment, bắt đầu tải dữ liệu và gắn sự kiện click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls. It must be removed from its
        // previous parent before it is returned, or adding it to the new container throws
        // IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_favorites,
                    container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initViews();

        //Khởi tạo danh sách bài hát
        favorites = AppPreferences.getFavorites();

        // filterSongs reads from originalSongs, so this list must exist before the text watcher
        // can fire.
        originalSongs = new ArrayList<>();
        //Mở luồng Background và chạy AddToPlaylistLoadTask
        new AddToPlaylistLoadTask(this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        //Xử lý sự kiện click List Song
        songListView.setOnItemClickListener(new AddToPlaylistItemListener(this));
        return rootView;
    }

    /**
     * Lọc danh sách bài hát theo chuỗi "nghệ sĩ tên bài hát", không phân biệt
     * hoa thường. Chuỗi rỗng thì hiển thị lại toàn bộ danh sách.
     *
     * @param query từ khóa dùng để lọc ra list kết quả
     */
    private void filterSongs(String query) {
        // A NullPointerException is dropped silently and other exceptions are only logged. In both
        // cases the adapter keeps its previous contents.
        try {
            try {
                ArrayList<Song> filteredSongList = new ArrayList<Song>();
                // For an empty query, filteredSongs becomes originalSongs itself, not a copy.
                filteredSongs = originalSongs;

                if (TextUtils.isEmpty(query)) {
                    songAdapter.setSongs(filteredSongs);
                } else {
                    filteredSongList.clear();
                    for (Song song : filteredSongs) {
                        // A null artist or title concatenates as the text "null". Example: artist
                        // "Abba" and title "SOS" give "Abba SOS".
                        String matchText=song.getArtist()+" "+song.getTitle();
                        // Case-insensitive substring test. Query "ba s" upper-cases to "BA S",
                        // which is found in "ABBA SOS", so the song matches even though the query
                        // spans artist and title.
                        if ((matchText.toUpperCase().indexOf(query.toUpperCase()) != -1) || (matchText.toUpperCase().startsWith(query.toUpperCase()))) {
                            filteredSongList.add(song);
                        }
                    }
                    filteredSongs = filteredSongList;
                    songAdapter.setSongs(filteredSongList);
                }
            } catch (NullPointerException ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering waits until the adapter exists. Text typed before loading finishes is applied
        // only on the next change.
        if (songAdapter != null) {
            filterSongs(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onDetach() {

        super.onDetach();
        // Clicks after detach must not reach the old activity.
        listener = null;
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of HomeFragment");
        try {
            // Clearing the query triggers onTextChanged, which restores the full list once the
            // adapter exists. Any exception here is logged, not rethrown.
            queryEdit.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

}
