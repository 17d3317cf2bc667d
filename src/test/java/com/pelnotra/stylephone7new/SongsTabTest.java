/*
 * Checks the songs tab of the main screen: title order under letter headers, search, the side
 * index bar, and the three ways to start playback from the tab. Each of those fills the shared
 * PlaybackState and launches the player screen. songs() seeds the library before opening the main
 * screen, so every test except the empty-library one sees three songs.
 */
package com.pelnotra.stylephone7new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.pelnotra.stylephone7new.artists.SongsFragment;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.MainMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.SettingMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.views.SideBar;

import org.junit.Test;



/** The songs tab. */
public class SongsTabTest extends AppTestBase {

    private SongsFragment songs() throws Exception {
        library();
        return (SongsFragment) shown(main());
    }

    private static ListView list(SongsFragment fragment) {
        // Rows are read through inner() on the view found under lv_listsong_frg.
        return inner(fragment.getView().findViewById(R.id.lv_listsong_frg));
    }

    @Test
    public void songsAreSortedByTitleUnderTheirLetters() throws Exception {
        // A header appears once for each first letter, so Hello and Hey Jude share H.
        assertEquals("[H | Hello | Adele, Hey Jude | The Beatles, S | Skyfall | Adele]", rows(list(songs())));
    }

    @Test
    public void searchFiltersOnArtistAndTitle() throws Exception {
        SongsFragment fragment = songs();
        android.widget.EditText search = (android.widget.EditText) fragment.getView().findViewById(R.id.edit_query_songs);
        // Both words must be found across artist and title: Hello has adele but not sky, so only
        // Skyfall is left.
        search.setText("adele sky");
        assertEquals(1, list(fragment).getAdapter().getCount());
        assertEquals("Skyfall", fragment.displayedSongs.get(0).getTitle());
        // An empty query brings back all three songs.
        search.setText("");
        assertEquals(3, list(fragment).getAdapter().getCount());
    }

    @Test
    public void sideBarJumpsToTheFirstSongOfTheLetter() throws Exception {
        SongsFragment fragment = songs();
        SideBar bar = (SideBar) fragment.getView().findViewById(R.id.sbr_fragment_songs_index_name);
        bar.layout(0, 0, 24, 270);
        // 27 rows of 10 px: "S" is row 18.
        long now = SystemClock.uptimeMillis();
        // 185 / 10 gives row 18, and ACTION_DOWN on its own moves the list's selection.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 185, 0));
        assertEquals(2, list(fragment).getSelectedItemPosition());
        // "Z" has no song: the list stays.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, 255, 0));
        assertEquals(2, list(fragment).getSelectedItemPosition());
    }

    @Test
    public void tappingARowPlaysThatSong() throws Exception {
        SongsFragment fragment = songs();
        // Row 1 is Hey Jude. The queue becomes the displayed list itself, not a copy of it.
        tapRow(fragment.getView().findViewById(R.id.lv_listsong_frg), 1);
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        assertSame(fragment.displayedSongs, PlaybackState.currentList);
        assertEquals("Hey Jude", PlaybackState.currentList.get(PlaybackState.currentPosition).getTitle());
        assertFalse(PlaybackState.keepCurrentSong);
    }

    @Test
    public void shuffleRowStartsARandomSong() throws Exception {
        SongsFragment fragment = songs();
        // The shuffle row starts a random song, so only the index range 0 to 2 can be asserted.
        click(fragment.getView().findViewById(R.id.rlt_shuffle_from_all_songs));
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(PlaybackState.hasActiveQueue);
        assertTrue(PlaybackState.currentPosition >= 0 && PlaybackState.currentPosition < 3);
    }

    @Test
    public void playButtonResumesTheQueueOrStartsARandomSong() throws Exception {
        SongsFragment fragment = songs();
        View play = fragment.getView().findViewById(R.id.btn_settings_from_songs);
        // With no active queue, the first tap starts a random song from the displayed list.
        click(play);
        assertTrue(PlaybackState.hasActiveQueue);
        assertFalse(PlaybackState.keepCurrentSong);
        assertSame(fragment.displayedSongs, PlaybackState.currentList);
        int position = PlaybackState.currentPosition;
        // Takes the first launch off the record, so the next started() returns the second tap's
        // launch.
        started();

        // The second tap resumes the queue: keepCurrentSong is set and the position is unchanged.
        click(play);
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(PlaybackState.keepCurrentSong);
        assertEquals(position, PlaybackState.currentPosition);

        click(fragment.getView().findViewById(R.id.bt_nnow_playing_from_songs));
        assertEquals(SettingMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void anEmptyLibraryShowsItsEmptyText() throws Exception {
        // library() is not called, so the tab shows its empty text and both play entries show a
        // toast instead of launching anything.
        MainMusicPlayerFreeActivity activity = main();
        View fragment = shown(activity).getView();
        assertEquals(View.VISIBLE, fragment.findViewById(R.id.txt_empty_song_frg).getVisibility());
        click(fragment.findViewById(R.id.btn_settings_from_songs));
        assertEquals("List Music Empty !", toast());
        click(fragment.findViewById(R.id.rlt_shuffle_from_all_songs));
        assertEquals("List Music Empty !", toast());
        assertEquals(null, started());
    }
}
