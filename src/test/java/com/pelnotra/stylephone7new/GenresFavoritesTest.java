/*
 * Covers the genres tab, the favourites playlist, and the screen that adds songs to it.
 * addFavorite opens the add screen from the playlist tab, filters it by the given text, and taps
 * the first match. Favourites are read through AppPreferences, and a second launch of the main
 * activity within one test checks that they are read back. Delete confirmations are answered
 * through the latest dialog that ShadowAlertDialog reports.
 */
package com.pelnotra.stylephone7new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pelnotra.stylephone7new.artists.AddFavoritesFragment;
import com.pelnotra.stylephone7new.artists.PlaylistFragment;
import com.pelnotra.stylephone7new.artists.SongsFragment;
import com.pelnotra.stylephone7new.model.Song;
import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.MainMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.tracking.AppPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;


/** Genres, the favourites playlist, the add screen, and favourites kept. */
public class GenresFavoritesTest extends AppTestBase {

    /** Searches the add screen, opened from the playlist tab, and adds the first song found. */
    private static void addFavorite(MainMusicPlayerFreeActivity activity, String search) throws Exception {
        // The playlist fragment must be the one shown, since the add button is looked up in it.
        click(shown(activity).getView().findViewById(R.id.bt_add_playlist));
        assertTrue(shown(activity) instanceof AddFavoritesFragment);
        ((EditText) shown(activity).getView().findViewById(R.id.edit_query_songs)).setText(search);
        // Row 0 of the filtered list is the song that gets added.
        tapRow(shown(activity).getView().findViewById(R.id.lv_listsong_frg), 0);
    }

    @Test
    public void genresAreListedAndTheirRowsAnswerAsCoded() throws Exception {
        library();
        MainMusicPlayerFreeActivity activity = main();
        click(activity, R.id.rdb_genres);
        View genres = shown(activity).getView();
        // The three songs of library() fall into two genres, Pop and Rock.
        assertEquals("[Pop, Rock]", rows(genres.findViewById(R.id.lv_genres)));
        // The test pins the toast that tapping the Rock row (position 1) shows.
        tapRow(genres.findViewById(R.id.lv_genres), 1);
        assertEquals("GenresMusicStruct Is Empty !!", toast());

        // The unknown-genres row switches to the songs tab and checks its radio button.
        click(genres.findViewById(R.id.rlt_unknow_genres));
        assertTrue(shown(activity) instanceof SongsFragment);
        assertTrue(((RadioButton) activity.findViewById(R.id.rdb_songs)).isChecked());
    }

    @Test
    public void addingSavesOnceAndTheFavoritesOutliveTheActivity() throws Exception {
        library();
        MainMusicPlayerFreeActivity activity = main();
        click(activity, R.id.rdb_playlist);
        // The empty hint is visible while no favourite has been added yet.
        assertEquals(View.VISIBLE, shown(activity).getView().findViewById(R.id.txt_empty_favorites).getVisibility());

        // "hel" matches only Hello among the three songs.
        addFavorite(activity, "hel");
        assertEquals("Success !", toast());
        // After a successful add, the playlist fragment is shown again on its own.
        assertTrue(shown(activity) instanceof PlaylistFragment);
        assertEquals("[Hello | Adele]", rows(shown(activity).getView().findViewById(R.id.lv_feavoris)));

        addFavorite(activity, "hel");
        // A duplicate add only shows "Exist !" and leaves the add screen open, which is why cancel
        // is clicked next.
        assertEquals("Exist !", toast());
        click(shown(activity).getView().findViewById(R.id.btn_cancel_from_add_favorites));
        assertTrue(shown(activity) instanceof PlaylistFragment);
        // Only one favourite is stored, so the duplicate was not saved.
        assertEquals(1, AppPreferences.getFavorites().size());

        // A new start of the app reads the saved list back, with every field the player uses.
        activity.finish();
        // A second launch of the activity in the same test.
        MainMusicPlayerFreeActivity again = main();
        click(again, R.id.rdb_playlist);
        View favorites = shown(again).getView().findViewById(R.id.lv_feavoris);
        assertEquals("[Hello | Adele]", rows(favorites));
        tapRow(favorites, 0);
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        Song song = PlaybackState.currentList.get(PlaybackState.currentPosition);
        // The restored song keeps its path, its duration of 295000 ms, and its album.
        assertEquals("/music/hello.mp3", song.getPath());
        assertEquals(295000L, (long) song.getDuration());
        assertEquals("25", song.getAlbum());
        assertEquals(PlaybackState.currentList.get(0).getAlbumId(), song.getAlbumId());
    }

    @Test
    public void deleteAsksAndKeepsThePlayingSong() throws Exception {
        library();
        MainMusicPlayerFreeActivity activity = main();
        click(activity, R.id.rdb_playlist);
        addFavorite(activity, "hel");
        // The song is found although "beatles" appears only in its artist, so the search covers
        // the artist as well as the title.
        addFavorite(activity, "beatles hey");
        ListView favorites = (ListView) shown(activity).getView().findViewById(R.id.lv_feavoris);
        assertEquals("[Hello | Adele, Hey Jude | The Beatles]", rows(favorites));

        // With currentPosition at 0, deleting row 0 (Hello) is refused after confirmation, and
        // both favourites remain.
        PlaybackState.currentPosition = 0;
        click(favorites.getAdapter().getView(0, null, favorites).findViewById(R.id.btn_delete));
        // The positive button confirms the delete.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("This Music Is Playing , try again later !", toast());
        assertEquals(2, AppPreferences.getFavorites().size());

        click(favorites.getAdapter().getView(1, null, favorites).findViewById(R.id.btn_delete));
        // The neutral button leaves the list unchanged at two entries.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals(2, AppPreferences.getFavorites().size());
        // Deleting row 1 (Hey Jude) with confirmation removes it both from the shown list and from
        // AppPreferences.
        click(favorites.getAdapter().getView(1, null, favorites).findViewById(R.id.btn_delete));
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("[Hello | Adele]", rows(favorites));
        assertEquals(1, AppPreferences.getFavorites().size());
        assertEquals("Hello", AppPreferences.getFavorites().get(0).getTitle());
    }
}
