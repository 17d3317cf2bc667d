/*
 * Checks what the main screen shows at launch and the exit dialog that Back opens: cancelling
 * keeps the screen, the positive button finishes it, and the neutral button opens the store and
 * then finishes.
 */
package com.pelnotra.stylephone7new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;

import com.pelnotra.stylephone7new.artists.SongsFragment;
import com.pelnotra.stylephone7new.screens.MainMusicPlayerFreeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start, and Back on the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensTheSongsTabChecked() throws Exception {
        library();
        MainMusicPlayerFreeActivity activity = main();
        assertTrue(((RadioButton) activity.findViewById(R.id.rdb_songs)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rdb_albums)).isChecked());
        assertTrue(shown(activity) instanceof SongsFragment);
        // All three seeded songs are shown.
        assertEquals(3, ((SongsFragment) shown(activity)).displayedSongs.size());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainMusicPlayerFreeActivity activity = main();
        // Back does not finish the screen at once; it opens a dialog, and cancelling it leaves the
        // screen running.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button finishes the screen without launching anything.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertEquals(null, started());
    }

    @Test
    public void rateAndLeaveOpensTheStore() throws Exception {
        MainMusicPlayerFreeActivity activity = main();
        activity.onBackPressed();
        // The neutral button opens the store's market page and also finishes the screen.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pelnotra.stylephone7new", store.getDataString());
        assertTrue(activity.isFinishing());
    }
}
