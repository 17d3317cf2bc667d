/*
 * Drives the main activity under Robolectric. Each test starts it with main(), switches tabs by
 * clicking radio buttons, and takes the fragment now shown from shown(). It checks list contents
 * through rows(), which renders every adapter row and joins its texts. Tests that need songs call
 * library() before launching. Playback is checked through the static PlaybackState fields, which
 * AppTestBase resets before each test, and started activities are checked through started().
 */
package com.pelnotra.stylephone7new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelnotra.stylephone7new.artists.AlbumsFragment;
import com.pelnotra.stylephone7new.artists.ArtistSongsFragment;
import com.pelnotra.stylephone7new.artists.ArtistsFragment;
import com.pelnotra.stylephone7new.artists.SongsFragment;
import com.pelnotra.stylephone7new.model.Track;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.MainMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.tracking.MediaQueries;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The albums and artists tabs and the songs of one album or artist. */
public class AlbumsArtistsTest extends AppTestBase {

    /**
     * Casts the view found under id to TextView, so the id must name a TextView inside root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void anAlbumOpensItsSongsAndBackReturns() throws Exception {
        library();
        MainMusicPlayerFreeActivity activity = main();
        click(activity, R.id.rdb_albums);
        View albums = shown(activity).getView();
        // Three songs make only two album rows, because Skyfall and Hello share album 25; each row
        // reads album, then artist.
        assertEquals("[25 | Adele, Hey Jude | The Beatles]", rows(albums.findViewById(R.id.lv_album)));
        // No art in the store: the row shows the placeholder.
        ListView albumList = (ListView) albums.findViewById(R.id.lv_album);
        // A null convertView makes the adapter build a fresh row, so the check does not depend on
        // which rows are on screen.
        View row = albumList.getAdapter().getView(0, null, albumList);
        assertNotNull(((ImageView) row.findViewById(R.id.imv_title_art_album)).getDrawable());

        tapRow(albums.findViewById(R.id.lv_album), 0);
        View songs = shown(activity).getView();
        assertTrue(shown(activity) instanceof ArtistSongsFragment);
        // The back button's label names the tab it returns to: "Albums" here, "Artists" in the
        // artist test.
        assertEquals("Albums", text(songs, R.id.bt_back_listsong_from_artist));
        assertEquals("25", text(songs, R.id.txt_name_albums_listsong_from_artists));
        assertEquals("Adele", text(songs, R.id.txt_name_singer_listsong_from_artists));
        // The durations add up as 286000 + 295000 = 581000 ms, which is 581 s or 9.68 minutes; the
        // label reads 9, so the remainder is dropped rather than rounded up.
        assertEquals("2 songs, 9 minutes", text(songs, R.id.txt_name_duration_listsong_from_artists));
        // Adele's two songs are listed in the order library() inserted them.
        assertEquals("[Skyfall | Adele, Hello | Adele]", rows(songs.findViewById(R.id.lv_listsong_from_artist)));

        // Row 1 is Hello: the queue becomes the album's two songs, with the current position on
        // Hello.
        tapRow(songs.findViewById(R.id.lv_listsong_from_artist), 1);
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("Hello", PlaybackState.currentList.get(PlaybackState.currentPosition).getTitle());
        assertEquals(2, PlaybackState.currentList.size());
        // With the queue active, the play button resumes it.
        click(songs.findViewById(R.id.btn_playing_listsong_from_artist));
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        // The play button sets keepCurrentSong, so the player resumes the current song instead of
        // starting over.
        assertTrue(PlaybackState.keepCurrentSong);

        click(songs.findViewById(R.id.bt_back_listsong_from_artist));
        assertTrue(shown(activity) instanceof AlbumsFragment);
    }

    /**
     * No library() call here, so the store has no songs when each tab's button is pressed.
     */
    @Test
    public void playButtonsOfTheOtherTabsNeedSongs() throws Exception {
        MainMusicPlayerFreeActivity activity = main();
        // Each pair holds a tab's radio button and the button in that tab's fragment that is
        // pressed.
        int[][] tabs = {{R.id.rdb_albums, R.id.btn_settings_from_albums},
                {R.id.rdb_artists, R.id.btn_settings_from_artist}, {R.id.rdb_genres, R.id.btn_settings_from_genres}};
        for (int[] tab : tabs) {
            click(activity, tab[0]);
            click(shown(activity).getView().findViewById(tab[1]));
            assertEquals("List Music Empty !", toast());
        }
        // started() returns null, so none of the three presses started an activity.
        assertNull(started());
    }

    @Test
    public void allSongsRowGoesToTheSongsTab() throws Exception {
        MainMusicPlayerFreeActivity activity = main();
        click(activity, R.id.rdb_albums);
        // The all-songs row switches the fragment and also checks the songs radio button.
        click(shown(activity).getView().findViewById(R.id.rlt_allsong_from_album));
        assertTrue(shown(activity) instanceof SongsFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.rdb_songs)).isChecked());
    }

    @Test
    public void albumArtIsFoundOnlyWhereTheStoreHasIt() throws Exception {
        // A real 4 × 4 PNG file is written so that the album_art column points to an existing
        // file.
        File art = File.createTempFile("art", ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(art)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("title", "Bad");
        values.put("artist", "Queen");
        values.put("album", "Jazz");
        values.put("album_art", art.getPath());
        values.put("_data", "/music/bad.mp3");
        // Jazz is inserted before library() adds the other songs, yet it is found at index 2, so
        // queryAlbums does not return albums in insertion order.
        resolver.insert(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        library();
        ArrayList<Track> albums = MediaQueries.queryAlbums(RuntimeEnvironment.getApplication());
        assertEquals("Jazz", albums.get(2).getTitle());
        assertNotNull(MediaQueries.getAlbumArtUri(RuntimeEnvironment.getApplication(), albums.get(2).getId()));
        // Album 25 has no album_art value, so no art URI is returned for it.
        assertNull(MediaQueries.getAlbumArtUri(RuntimeEnvironment.getApplication(), albums.get(0).getId()));
    }

    @Test
    public void anArtistOpensItsSongsAndBackReturns() throws Exception {
        library();
        MainMusicPlayerFreeActivity activity = main();
        click(activity, R.id.rdb_artists);
        View artists = shown(activity).getView();
        // The artists list uses sticky headers, and rows() also renders each row's section header,
        // so every row reads the first letter and then the artist.
        assertEquals("[A | Adele, T | The Beatles]", rows(artists.findViewById(R.id.lv_artists)));

        tapRow(artists.findViewById(R.id.lv_artists), 0);
        View songs = shown(activity).getView();
        assertEquals("Artists", text(songs, R.id.bt_back_listsong_from_artist));
        assertEquals("Adele", text(songs, R.id.txt_name_singer_listsong_from_artists));
        assertEquals("[Skyfall | Adele, Hello | Adele]", rows(songs.findViewById(R.id.lv_listsong_from_artist)));

        click(songs.findViewById(R.id.bt_back_listsong_from_artist));
        assertTrue(shown(activity) instanceof ArtistsFragment);
        // The all-albums row switches to the albums tab and checks its radio button.
        click(shown(activity).getView().findViewById(R.id.rlt_all_album_from_frg_artists));
        assertTrue(shown(activity) instanceof AlbumsFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.rdb_albums)).isChecked());
    }

    @Test
    public void artistSearchAndSideBarFollowTheFilter() throws Exception {
        library();
        MainMusicPlayerFreeActivity activity = main();
        click(activity, R.id.rdb_artists);
        ArtistsFragment fragment = (ArtistsFragment) shown(activity);
        ((EditText) fragment.getView().findViewById(R.id.edit_query_artists)).setText("beat");
        // The lower-case query "beat" matches "The Beatles", so the filter ignores case.
        assertEquals("[T | The Beatles]", rows(fragment.getView().findViewById(R.id.lv_artists)));
        // The side bar's letter T selects the first row under T; in the filtered list that is
        // position 0.
        fragment.onLetterChanged("T");
        assertEquals(0, inner(fragment.getView().findViewById(R.id.lv_artists)).getSelectedItemPosition());

        // A tap opens the artist of the filtered row.
        tapRow(fragment.getView().findViewById(R.id.lv_artists), 0);
        // Row 0 of the filtered list is The Beatles, not Adele as in the full list, so the tap
        // follows the filtered data.
        assertEquals("The Beatles", text(shown(activity).getView(), R.id.txt_name_singer_listsong_from_artists));
        // assertSame on the class requires exactly ArtistSongsFragment, not a subclass.
        assertSame(ArtistSongsFragment.class, shown(activity).getClass());
    }
}
