/*
 * Static helpers that read audio metadata from Android's MediaStore through the ContentResolver
 * and turn cursor rows into the app's model objects. Artists become Playlist, albums become Track,
 * genres become AlbumSummary, and music files become Song, with the album title also stored as the
 * song's genre. Each query walks its cursor from the first row and closes it afterwards, returning
 * an empty list when nothing matches. Album art is checked by decoding it before its URI is handed
 * out.
 */
package com.pelnotra.stylephone7new.tracking;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.util.Log;

import com.pelnotra.stylephone7new.model.AlbumSummary;
import com.pelnotra.stylephone7new.model.Playlist;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.model.Track;

import java.util.ArrayList;

public class MediaQueries {

	/**
	 * Appends the album id to the album-art content URI, so id 12 gives a URI ending in /12, then
	 * opens that file read-only and decodes it.
	 */
	public static Uri getAlbumArtUri(Context context, Long albumId) {

		Bitmap bitmap = null;
		Uri albumArtUri = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		try {
			albumArtUri = ContentUris
					.withAppendedId(
							Uri.parse("content://media/external/audio/albumart"),
							albumId);
			ParcelFileDescriptor pfd = context.getContentResolver()
					.openFileDescriptor(albumArtUri, "r");

			if (pfd != null) {

				bitmap = BitmapFactory.decodeFileDescriptor(
						pfd.getFileDescriptor(), null, options);
				pfd.close();
			}

		} catch (Error eu) {
            // A missing art file makes openFileDescriptor throw, and decoding a large image may
            // throw an Error such as OutOfMemoryError; both end in a null result. A null albumId
            // fails unboxing inside the try and also yields null.
            bitmap =null;
        }catch (Exception ex) {
            bitmap = null;
        }
		// the uri is only returned when it actually decodes to an image
		return bitmap != null ? albumArtUri : null;

	}

	/*
	 * Query the list of artist names on the external storage
	 */

	public static ArrayList<Playlist> queryArtists(Context context) {
		ArrayList<Playlist> artistList = new ArrayList<Playlist>();
		ContentResolver musicResolver = context.getContentResolver();
		Uri musicUri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
		// Rows come from the Artists table sorted by artist name; Media._ID and Media.ARTIST
		// resolve to the same column names there, "_id" and "artist".
		Cursor musicCursor = musicResolver.query(musicUri, null, null, null,
				"artist ASC");

		// A null cursor or an empty table skips the loop and yields an empty list.
		if (musicCursor != null && musicCursor.moveToFirst()) {

			// get columns
			int idColumn = musicCursor
					.getColumnIndex(android.provider.MediaStore.Audio.Media._ID);
			int artistColumn = musicCursor
					.getColumnIndex(android.provider.MediaStore.Audio.Media.ARTIST);

			// add artists to list
			do {
				long thisId = musicCursor.getLong(idColumn);
				String artistName = musicCursor.getString(artistColumn);

				Playlist artist = new Playlist();
				artist.setId(thisId);
				artist.setName(artistName);
				Log.e("QueryMusicFromMediaStore", "thisId:" + thisId
						+ " thisTrack: " + artistName);

				artistList.add(artist);
			} while (musicCursor.moveToNext());
		}
		if (musicCursor != null) {
			musicCursor.close();
		}

		return artistList;

	}

	/**
	 * Fetches every music row without a sort order and keeps those whose album id equals albumId,
	 * so the result follows the provider's default order.
	 */
	public static ArrayList<Song> querySongsByAlbum(Context context,
			long albumId) {
		ArrayList<Song> songList = new ArrayList<Song>();

		String[] projection = { Media._ID, Media.ARTIST,
				Media.TITLE, Media.DATA,
				Media.DISPLAY_NAME, Media.DURATION, Media.ALBUM, Media.ALBUM_ID };
		// Rows not flagged as music are left out of all song queries.
		String selection = Media.IS_MUSIC + " != 0";

		Cursor cursor = context.getContentResolver().query(
				Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);

		if (cursor != null && cursor.moveToFirst()) {
			do {
				Song song = new Song();
				long thisId = cursor.getLong(cursor
						.getColumnIndexOrThrow(Media._ID));
				
				String thisArtist = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.ARTIST));
				
				long duration = cursor
						.getLong(cursor
								.getColumnIndexOrThrow(Media.DURATION));
				String path = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.DATA));
				String title = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.TITLE));
				
				String albumTitle = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.ALBUM));

				long thisAlbumId = cursor.getLong(cursor
						.getColumnIndexOrThrow(Media.ALBUM_ID));

				// Filtering happens here rather than in the selection, so every music file is read
				// to find one album's songs.
				if (albumId == thisAlbumId) {
					song.setAlbumId(thisAlbumId);
					song.setPath(path);
					song.setTitle(title);
					song.setAlbum(albumTitle);
					song.setArtist(thisArtist);
					song.setId(thisId);
					song.setGenre(albumTitle);
					song.setDuration(duration);
					
					songList.add(song);
					Log.e("QueryMediaStor99e", "thisId:" + thisAlbumId);
				}

			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return songList;
	}

	/*
	 * Query the songs from the external storage that have the chosen artist
	 */

	public static ArrayList<Song> querySongsByArtist(Context context,
			String artistName) {

		ArrayList<Song> filtered = new ArrayList<Song>();

		String[] projection = { Media._ID, Media.ARTIST,
				Media.TITLE, Media.DATA,
				Media.DISPLAY_NAME, Media.DURATION, Media.ALBUM, 

				Media.ALBUM_ID };
		String selection = Media.IS_MUSIC + " != 0";

		// Sorted by artist; matching is done row by row in Java with a case-insensitive
		// comparison, so "sam" matches "SAM".
		Cursor cursor = context.getContentResolver().query(
				Media.EXTERNAL_CONTENT_URI, projection, selection, null,
				"artist ASC");

		if (cursor != null && cursor.moveToFirst()) {
			do {
				Song song = new Song();
				
				long thisId = cursor.getLong(cursor
						.getColumnIndexOrThrow(Media._ID));
				
				String thisArtist = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.ARTIST));
				
				long duration = cursor
						.getLong(cursor
								.getColumnIndexOrThrow(Media.DURATION));
				String path = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.DATA));
				String title = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.TITLE));
				
				String albumTitle = cursor.getString(cursor
						.getColumnIndexOrThrow(Media.ALBUM));
				
				Long thisAlbumId = cursor.getLong(cursor
						.getColumnIndexOrThrow(Media.ALBUM_ID));

				
				// Rows with no artist are skipped rather than compared.
				if (thisArtist != null && thisArtist.equalsIgnoreCase(artistName)) {
					song.setAlbumId(thisAlbumId);
					song.setPath(path);
					song.setTitle(title);
					song.setAlbum(albumTitle);
					song.setArtist(thisArtist);
					song.setId(thisId);
					song.setGenre(albumTitle);
					song.setDuration(duration);

					filtered.add(song);
					Log.e("QueryMusicFromMediaStore", "thisId:" + albumTitle);
				}

			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return filtered;
	}

	/*
	 * Query the list of genres on the external storage (MediaStore)
	 */

	public static ArrayList<AlbumSummary> queryGenres(Context context) {
		ArrayList<AlbumSummary> genreList = new ArrayList<AlbumSummary>();

		// get columns
		String[] genreProjection = { MediaStore.Audio.Genres.NAME,
				MediaStore.Audio.Genres._ID };

		String[] memberProjection = { MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.DISPLAY_NAME,
				MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM };
		// Genres sorted by name; for each one a second query against its members URI counts the
		// tracks.
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genreProjection, null,
				null, "name ASC");

		if (cursor != null && cursor.moveToFirst()) {

			do {
				AlbumSummary genre = new AlbumSummary();
				String genreName = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME));
				genre.setName(genreName);
				String genreIdText = cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID));
				// The genre id is read as text, so each id must be numeric text; otherwise
				// parseLong throws NumberFormatException and the whole query fails.
				long id = Long.parseLong(genreIdText);

				genre.setId(id);

				Uri uri = MediaStore.Audio.Genres.Members.getContentUri(
						"external", id);

				Cursor membersCursor = context.getContentResolver().query(uri,
						memberProjection, null, null, null);

				// The member cursor's row count is the track count, so a genre with 7 songs gives
				// 7.
				genre.setTrackCount(membersCursor.getCount());

				// AlbumSummary does not override equals, so contains() compares identity and this
				// new object is always added.
				if (!genreList.contains(genre)) {
					genreList.add(genre);
				}
				// Member rows are walked only to log their display names; the member cursor is
				// closed after each genre.
				if (membersCursor.moveToFirst()) {
					do {
						String displayName = membersCursor
								.getString(membersCursor
										.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
						Log.e("songs", displayName);
					} while (membersCursor.moveToNext());
				}
				membersCursor.close();

			} while (cursor.moveToNext());

		}
		if (cursor != null) {
			cursor.close();
		}

		return genreList;
	}

	/*
	 * Query the list of album names on the external storage in MediaStore
	 */

	public static ArrayList<Track> queryAlbums(Context context) {
		ArrayList<Track> albumList = new ArrayList<Track>();

		Uri albumsUri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
		String[] projection = { MediaStore.Audio.Albums._ID,
				MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
				MediaStore.Audio.Albums.ALBUM_ART,
				MediaStore.Audio.Albums.NUMBER_OF_SONGS };
		// Albums sorted by title, with the art path and song count read per row.
		Cursor c = context.getContentResolver().query(albumsUri, projection, null,
				null, "album ASC");
		if (c.moveToFirst()) {
			// An exception part way through stops reading but keeps the albums gathered so far.
			try {
				do {
					Track entry = new Track();

					long thisId = c.getLong(c
							.getColumnIndex(MediaStore.Audio.Albums._ID));
					entry.setId(thisId);

					String albumName = c.getString(c
							.getColumnIndex(MediaStore.Audio.Albums.ALBUM));

					entry.setTitle(albumName);
					String artist = c
							.getString(c
									.getColumnIndex(MediaStore.Audio.Albums.ARTIST));
					entry.setArtist(artist);

					String albumArt = c
							.getString(c
									.getColumnIndex(MediaStore.Audio.Albums.ALBUM_ART));
					entry.setAlbumArt(albumArt);

					// The song count is read as a string and stored as text on the Track.
					String songCount = c
							.getString(c
									.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));

					entry.setSongCount(songCount);

					albumList.add(entry);
				} while (c.moveToNext());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		c.close();
		return albumList;
	}

	/**
	 * Returns every music row as a Song, with no filtering.
	 */
	public static ArrayList<Song> querySongsByTitle(Context context) {
		ArrayList<Song> songList = new ArrayList<Song>();

		String[] projection = { Media._ID, Media.ARTIST, Media.TITLE, Media.DATA, Media.DISPLAY_NAME, Media.DURATION, Media.ALBUM, Media.ALBUM_ID };
		String selection = Media.IS_MUSIC + " != 0";

		// Sorting by title here fixes the order of the returned list.
		Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, projection, selection, null, MediaStore.Audio.Media.TITLE + " ASC");

		if (cursor != null && cursor.moveToFirst()) {
			do {
				Song song = new Song();

				long thisId = cursor.getLong(cursor.getColumnIndexOrThrow(Media._ID));


				String thisArtist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));

				long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));

				String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
				String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
				
				String albumTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
				
				long thisAlbumId = cursor.getLong(cursor.getColumnIndexOrThrow(Media.ALBUM_ID));

					song.setAlbumId(thisAlbumId);
					song.setPath(path);
					song.setTitle(title);
					song.setAlbum(albumTitle);
					song.setArtist(thisArtist);
					song.setId(thisId);
					song.setGenre(albumTitle);
					song.setDuration(duration);

					songList.add(song);
					Log.e("QueryMusicFromMediaStore", "IDDDDDDD:" + thisAlbumId);

			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}

		return songList;
	}

}
