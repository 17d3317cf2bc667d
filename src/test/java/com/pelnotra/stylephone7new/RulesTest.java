/*
 * Checks the helpers the screens rely on, without opening any screen: the MediaQueries methods
 * against the seeded media store, the TimeUtils formatters and percent conversions, and
 * AccentRemover. The expected values come from the three seeded songs, two of them by Adele on
 * album 25 and Hey Jude by The Beatles. queriesCloseTheirCursors swaps in a provider subclass that
 * records every cursor, so it can check that each query closes what it opens.
 */
package com.pelnotra.stylephone7new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.tracking.MediaQueries;
import com.pelnotra.stylephone7new.util.AccentRemover;
import com.pelnotra.stylephone7new.util.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import stubs.media.MediaStoreProvider;

/** The rules the lists and the player rest on: media store columns, times, accents. */
public class RulesTest extends AppTestBase {

    @Test
    public void songsTakeEachFieldFromItsOwnColumn() {
        library();
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<Song> byTitle = MediaQueries.querySongsByTitle(context);
        assertEquals(3, byTitle.size());
        // Sorted by title, index 1 is Hey Jude, and its album id differs from Hello's at index 0.
        Song jude = byTitle.get(1);
        assertEquals("Hey Jude", jude.getTitle());
        assertEquals("The Beatles", jude.getArtist());
        assertEquals("Hey Jude", jude.getAlbum());
        assertEquals("/music/jude.mp3", jude.getPath());
        assertEquals(431000L, (long) jude.getDuration());
        assertTrue(jude.getAlbumId() != byTitle.get(0).getAlbumId());

        // Hello's album holds two songs, and Hello itself comes second in the result.
        ArrayList<Song> album = MediaQueries.querySongsByAlbum(context, byTitle.get(0).getAlbumId());
        assertEquals(2, album.size());
        assertEquals("25", album.get(1).getAlbum());
        assertEquals("/music/hello.mp3", album.get(1).getPath());
        assertEquals(295000L, (long) album.get(1).getDuration());

        // The whole artist name must match, in any case.
        assertEquals(2, MediaQueries.querySongsByArtist(context, "ADELE").size());
        // A prefix does not count: Adel finds nothing.
        assertEquals(0, MediaQueries.querySongsByArtist(context, "Adel").size());
    }

    /** The media store stand-in, keeping each cursor that it hands out. */
    public static class KeepingStore extends MediaStoreProvider {
        /**
         * Static, so the test can read it without a handle on the provider instance Robolectric
         * creates.
         */
        static final ArrayList<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            // Each cursor is recorded before it is returned, so its closed state can be checked
            // once the caller is done.
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void queriesCloseTheirCursors() {
        // Registered under the media authority before library() seeds the songs.
        Robolectric.setupContentProvider(KeepingStore.class, MediaStore.AUTHORITY);
        library();
        Context context = RuntimeEnvironment.getApplication();
        // Cursor tally: title 1, album 1, artist 1, artists 1, albums 1 and genres 3, for 8 in
        // all.
        MediaQueries.querySongsByAlbum(context, MediaQueries.querySongsByTitle(context).get(0).getAlbumId());
        MediaQueries.querySongsByArtist(context, "Adele");
        MediaQueries.queryArtists(context);
        MediaQueries.queryGenres(context);
        MediaQueries.queryAlbums(context);
        // Two genres: their list and one members query each.
        assertEquals(8, KeepingStore.cursors.size());
        for (Cursor cursor : KeepingStore.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void timesAreFormattedAndConvertedOnWholeSeconds() {
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s. Hours and minutes are not padded, and seconds
        // are padded to two digits.
        assertEquals("1:2:05", TimeUtils.formatDuration(3725000));
        assertEquals("1:05", TimeUtils.formatDuration(65000));
        // The short form drops seconds: 581001 ms is 9 min 41 s and gives 9, while 3725000 ms
        // gives 1:2.
        assertEquals("9", TimeUtils.formatDurationShort(581001));
        assertEquals("1:2", TimeUtils.formatDurationShort(3725000));
        // Both conversions work on whole seconds. 65 of 200 s is 32.5 percent, which gives 32, and
        // 50 percent of 215 s is 107.5 s, which gives 107000 ms.
        assertEquals(32, TimeUtils.percentOf(65400, 200900));
        assertEquals(107000, TimeUtils.positionFromPercent(50, 215500));
    }

    @Test
    public void accentsAreRemovedKeepingTheCase() {
        // Letters with stacked Vietnamese marks lose them but keep their case. đ becomes d, and a
        // plain letter passes through unchanged.
        assertEquals("A", AccentRemover.removeAccentString('Ấ'));
        assertEquals("e", AccentRemover.removeAccentString('ễ'));
        assertEquals("d", AccentRemover.removeAccentString('đ'));
        assertEquals("Y", AccentRemover.removeAccentString('Ỳ'));
        assertEquals("x", AccentRemover.removeAccentString('x'));
    }
}
