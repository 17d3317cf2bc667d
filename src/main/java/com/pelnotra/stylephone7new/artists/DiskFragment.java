/*
 * Shows the album art of the song at PlaybackState.currentPosition in PlaybackState.currentList,
 * loaded with Picasso over a disk placeholder image. While its view exists it keeps a
 * DiskImageReceiver registered, which reloads the art whenever the updateDiskAction broadcast
 * arrives. The receiver is unregistered in onDestroy.
 */
package com.pelnotra.stylephone7new.artists;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.tracking.MediaQueries;
import com.squareup.picasso.Picasso;

public class DiskFragment extends Fragment {
	private String firstArg;
	private String secondArg;
	private PlayerFragmentListener listener;
	private View rootView;
	/**
	 * Created along with the fragment; this same instance is registered in onCreateView and
	 * unregistered in onDestroy.
	 */
	public BroadcastReceiver songChangeReceiver = new DiskImageReceiver(this);
	ImageView diskImage;
	private ProgressBar progressBar;

	private void bindViews() {
		progressBar = (ProgressBar) rootView.findViewById(R.id.pro_disk_fragment);
		diskImage = (ImageView) rootView.findViewById(R.id.imv_disk);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement PlayerFragmentListener; otherwise attaching fails
			// with a ClassCastException that names the activity.
			listener = (PlayerFragmentListener) activity;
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
		// A view left from an earlier call is detached from its parent before a new one is
		// inflated.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		try {
			rootView = inflater.inflate(R.layout.layout_disk_fragment,
					container, false);

		} catch (InflateException e) {
		}
		bindViews();
		// Requires currentList to be set and currentPosition to lie within its range; otherwise
		// the get call throws.
		Picasso.with(getActivity())
		.load(MediaQueries.getAlbumArtUri(
				getActivity(),
				PlaybackState.currentList
						.get(PlaybackState.currentPosition).getAlbumId())).placeholder(R.drawable.disk_player).into(diskImage);
		IntentFilter filter = new IntentFilter();
		filter.addAction(PlaybackState.updateDiskAction);
		getActivity().registerReceiver(songChangeReceiver, filter);
		return rootView;
	}

	@Override
	public void onDestroy() {
		if (songChangeReceiver != null) {
			getActivity().unregisterReceiver(songChangeReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}
}
