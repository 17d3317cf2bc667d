/*
 * Lists songs for the now-playing screen. onCreateView binds the views and starts a
 * NowPlayingLoadTask that fills songs and adapter. It also attaches a click listener that turns a
 * tapped row into the playback queue and starts PlayerFreeService. Finally it registers a
 * NowPlayingReceiver that refreshes the adapter on the updateListAction broadcast; the receiver is
 * unregistered in onDestroy.
 */
package com.pelnotra.stylephone7new.artists;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.adapters.SongListAdapter;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.services.PlayerFreeService;

import java.util.ArrayList;

public class NowPlayingListFragment extends Fragment {
    private NowPlayingListener listener;
    /**
     * Set to an empty list in each onCreateView and replaced by the loaded list when
     * NowPlayingLoadTask finishes. The click listener queues this list.
     */
    ArrayList<Song> songs;
    SongListAdapter adapter;
    ListView listView;
    ProgressBar progressBar;
    TextView emptyText;
    private View rootView;
    private String firstArg, secondArg;
    public BroadcastReceiver songChangeReceiver = new NowPlayingReceiver(this);

    private void bindViews() {
        listView = (ListView) rootView.findViewById(R.id.lv_music_fragment);
        progressBar = (ProgressBar) rootView
                .findViewById(R.id.prg_load_song_now_playing);
        emptyText = (TextView) rootView
                .findViewById(R.id.txt_empty_list_song_now_playing);
    }

    public void startPlayerService() {
        // The intent carries no extras; the shown caller sets PlaybackState before calling this.
        Intent intent = new Intent(getActivity(), PlayerFreeService.class);
        getActivity().startService(intent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement NowPlayingListener, or attaching fails with a
            // ClassCastException.
            listener = (NowPlayingListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            rootView = inflater.inflate(R.layout.fragment_list_song_in_now_playing,
                    container, false);

        } catch (InflateException e) {
        }
        // Views are bound before the task starts because executeOnExecutor runs onPreExecute
        // immediately on this thread, and onPreExecute uses progressBar and emptyText.
        bindViews();
        songs = new ArrayList<Song>();
        new NowPlayingLoadTask(this, getActivity())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        listView.setOnItemClickListener(new NowPlayingItemClickListener(this));
        IntentFilter filter = new IntentFilter();
        filter.addAction(PlaybackState.updateListAction);
        getActivity().registerReceiver(songChangeReceiver, filter);
        return rootView;
    }

    @Override
    public void onDestroy() {
        try {
            // The catch covers unregisterReceiver throwing when the receiver is not registered,
            // for example if onCreateView never ran.
            if (songChangeReceiver != null)
                getActivity().unregisterReceiver(songChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
