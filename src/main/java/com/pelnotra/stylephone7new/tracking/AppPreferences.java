package com.pelnotra.stylephone7new.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelnotra.stylephone7new.model.Song;

import java.util.ArrayList;

/**
 * Holds the app's private preferences file in static fields.
 */
public class AppPreferences {
	
	
	private static String favoritesKey = "mListFavorites";
	private static String notificationKey = "On_Off_Notification";
	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;
	Context context;
	public AppPreferences(Context context)
	{
		this.context = context;
		// Each construction replaces the static preferences and editor, so every caller uses the
		// context passed most recently.
		preferences = this.context.getSharedPreferences(
				"iMusicSharesPrefrencesUtil" ,
				Context.MODE_PRIVATE);
		editor = preferences.edit();
	}
	public static void setFavorites(ArrayList<Song> media)
	{
	
		
	}
	public static  ArrayList<Song> getFavorites()
	{
		return null;
		
		
	}

}
