/*
 * Adds the tapped song to the owning fragment's favorites unless a song with the same id is
 * already there, saves the whole list through AppPreferences, and shows a toast for either
 * outcome. After an add, the fragment's listener is notified if one is set.
 */
package com.pelnotra.stylephone7new.artists;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.util.ToastHelper;
import com.pelnotra.stylephone7new.tracking.AppPreferences;

import java.util.ArrayList;

class AddToPlaylistItemListener implements OnItemClickListener {
	final AddFavoritesFragment owner;

	AddToPlaylistItemListener(AddFavoritesFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean alreadyFavorite=false;
		// The position indexes filteredSongs, the list the fragment is currently showing. Ids are
		// compared as strings, ignoring case.
		String songId= owner.filteredSongs.get(position).getId().toString();
		if(owner.favorites!=null){
			for(int i=0;i<owner.favorites.size();++i){
				if(songId.equalsIgnoreCase(owner.favorites.get(i).getId().toString())){
					alreadyFavorite=true;
					break;
				}
			}
		}
		if(alreadyFavorite)
			ToastHelper.showToast(owner.getActivity(), "Exist !");
		else{
			// A null list means there are no favorites yet, so it is created on the first add.
			if(owner.favorites==null){
				owner.favorites=new ArrayList<Song>();
			}owner.favorites.add(owner.filteredSongs.get(position));
			AppPreferences.setFavorites(owner.favorites);
			ToastHelper.showToast(owner.getActivity(), "Success !");
			if(owner.listener!=null)
				owner.listener.onPlaylistChanged();
		}
	}
}
