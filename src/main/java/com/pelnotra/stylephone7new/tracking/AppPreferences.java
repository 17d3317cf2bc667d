/*
 * Stores the favorite songs as a JSON string in a private SharedPreferences file, using Gson. The
 * constructor sets the static preferences and editor shared by the static methods, so an instance
 * must be built before setFavorites or getFavorites is called.
 */
package com.pelnotra.stylephone7new.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnotra.stylephone7new.model.Song;

import java.util.ArrayList;

public class AppPreferences {
	
	
	private static String favoritesKey = "mListFavorites";
	private static String notificationKey = "On_Off_Notification";
	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;
	Context context;
	public AppPreferences(Context context)
	{
		this.context = context;
		preferences = this.context.getSharedPreferences(
				"iMusicSharesPrefrencesUtil" ,
				Context.MODE_PRIVATE);
		editor = preferences.edit();
	}
	public static void setFavorites(ArrayList<Song> favorites)
	{
		// Each call replaces the whole stored list; commit writes synchronously.
		editor.putString(favoritesKey, new Gson().toJson(favorites));
		editor.commit();
	}
	/**
	 * Returns null while nothing is stored; callers treat that as no favorites.
	 */
	public static  ArrayList<Song> getFavorites()
	{
		String json = preferences.getString(favoritesKey, null);
		if (json == null)
			return null;
		// The TypeToken keeps the element type so Gson rebuilds Song objects rather than generic
		// maps.
		return new Gson().fromJson(json, new TypeToken<ArrayList<Song>>() {}.getType());
	}

}
