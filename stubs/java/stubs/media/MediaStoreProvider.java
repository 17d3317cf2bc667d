/*
 * Stand-in for the Android device's media store (authority "media"), used by the tests and the
 * launcher under Robolectric, where no media store exists. It is not part of the app and is not in
 * its manifest. Register it with Robolectric.setupContentProvider(MediaStoreProvider.class,
 * "media"), insert songs into MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, then start the app.
 * Each provider instance keeps its rows in its own in-memory SQLite database.
 */
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {

    private static final String UNKNOWN = "<unknown>"; // MediaStore.UNKNOWN_STRING
    private static final int SONGS = 1, ARTISTS = 3, ALBUMS = 4, GENRES = 5,
            MEMBERS = 6, ALBUM_ART = 7;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/audio/media", SONGS);
        MATCHER.addURI("media", "external/audio/artists", ARTISTS);
        MATCHER.addURI("media", "external/audio/albums", ALBUMS);
        MATCHER.addURI("media", "external/audio/genres", GENRES);
        MATCHER.addURI("media", "external/audio/genres/#/members", MEMBERS);
        MATCHER.addURI("media", "external/audio/albumart/#", ALBUM_ART);
    }

    private static final String[] SCHEMA = {
        "CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT,"
            + " album TEXT, genre TEXT, duration INTEGER, _data TEXT, _display_name TEXT,"
            + " is_music INTEGER NOT NULL DEFAULT 1, album_id INTEGER, artist_id INTEGER)",
        "CREATE TABLE artists (_id INTEGER PRIMARY KEY AUTOINCREMENT, artist TEXT UNIQUE)",
        "CREATE TABLE albums (_id INTEGER PRIMARY KEY AUTOINCREMENT, album TEXT UNIQUE,"
            + " artist TEXT, album_art TEXT)",
        "CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)",
        "CREATE TABLE audio_genres_map (audio_id INTEGER NOT NULL, genre_id INTEGER NOT NULL)",
        // One row per album, with its song count.
        "CREATE VIEW album_info AS SELECT _id, album, artist, album_art,"
            + " (SELECT COUNT(*) FROM audio WHERE audio.album_id = albums._id) AS numsongs"
            + " FROM albums",
        // The songs of every genre, with the song columns plus audio_id and genre_id.
        "CREATE VIEW genre_members AS SELECT audio.*, audio._id AS audio_id, m.genre_id AS genre_id"
            + " FROM audio JOIN audio_genres_map m ON m.audio_id = audio._id",
    };

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null); // in-memory, private to this instance
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String table;
        switch (MATCHER.match(uri)) {
            case SONGS: table = "audio"; break;
            case ARTISTS: table = "artists"; break;
            case ALBUMS: table = "album_info"; break;
            case GENRES: table = "genres"; break;
            case MEMBERS:
                table = "genre_members";
                selection = and("genre_id = ?", selection);
                selectionArgs = prepend(uri.getPathSegments().get(3), selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // The caller's projection, selection and sort order go to SQLite as given.
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Adds one song. Keys: title, artist, album, genre, duration, _data and optionally album_art
     * (path of the album's art image). Fills in _id, _display_name, is_music, album_id and
     * artist_id, and files the song under its genre.
     */
    @Override
    public Uri insert(Uri uri, ContentValues song) {
        if (MATCHER.match(uri) != SONGS) {
            throw new UnsupportedOperationException("Insert not supported for " + uri);
        }
        ContentValues row = new ContentValues(song);
        String data = row.getAsString("_data");
        String art = row.getAsString("album_art");
        String genre = row.getAsString("genre");
        String artist = orUnknown(row.getAsString("artist"));
        String album = orUnknown(row.getAsString("album"));
        row.remove("album_art");
        row.put("artist", artist);
        row.put("album", album);
        if (!row.containsKey("_display_name") && data != null) {
            row.put("_display_name", new File(data).getName());
        }
        if (row.getAsString("title") == null) {
            row.put("title", row.getAsString("_display_name"));
        }
        if (!row.containsKey("is_music")) {
            row.put("is_music", 1);
        }
        db.beginTransaction();
        try {
            // The album's artist is its first song's; a later song may bring missing art.
            long albumId = idFor("albums", "album",
                    values("album", album, "artist", artist, "album_art", art));
            if (art != null) {
                db.update("albums", values("album_art", art), "_id = ? AND album_art IS NULL",
                        new String[] {String.valueOf(albumId)});
            }
            row.put("album_id", albumId);
            row.put("artist_id", idFor("artists", "artist", values("artist", artist)));
            long id = db.insertOrThrow("audio", null, row);
            if (genre != null && !genre.isEmpty()) {
                ContentValues member = new ContentValues();
                member.put("audio_id", id);
                member.put("genre_id", idFor("genres", "name", values("name", genre)));
                db.insertOrThrow("audio_genres_map", null, member);
            }
            db.setTransactionSuccessful();
            return ContentUris.withAppendedId(uri, id);
        } finally {
            db.endTransaction();
        }
    }

    /** Opens the art file of an album for content://media/external/audio/albumart/{album id}. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != ALBUM_ART) {
            throw new FileNotFoundException("No file for " + uri);
        }
        String path = null;
        try (Cursor c = db.query("albums", new String[] {"album_art"}, "_id = ?",
                new String[] {uri.getLastPathSegment()}, null, null, null)) {
            if (c.moveToFirst()) {
                path = c.getString(0);
            }
        }
        if (path == null) { // like the real store for an album without art
            throw new FileNotFoundException("No album art for " + uri);
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete is not supported");
    }

    /** Returns the _id of the row whose column equals row's value there, inserting row if new. */
    private long idFor(String table, String column, ContentValues row) {
        try (Cursor c = db.query(table, new String[] {"_id"}, column + " = ?",
                new String[] {row.getAsString(column)}, null, null, null)) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        return db.insertOrThrow(table, null, row);
    }

    /** A ContentValues of alternating string keys and values. */
    private static ContentValues values(String... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return values;
    }

    private static String orUnknown(String value) {
        return value == null || value.isEmpty() ? UNKNOWN : value;
    }

    private static String and(String first, String selection) {
        return selection == null || selection.isEmpty() ? first
                : first + " AND (" + selection + ")";
    }

    private static String[] prepend(String first, String[] args) {
        String[] all = new String[args == null ? 1 : args.length + 1];
        all[0] = first;
        if (args != null) {
            System.arraycopy(args, 0, all, 1, args.length);
        }
        return all;
    }
}
