/*
 * Opens the settings screen the way the songs tab does, then checks its back button, the rate-app
 * fallbacks from store app to web store to toast, and how the now-playing button uses the shared
 * PlaybackState depending on whether a library and queue exist.
 */
package com.pelnotra.stylephone7new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.PlaylistMusicPlayerFreeActivity;
import com.pelnotra.stylephone7new.screens.SettingMusicPlayerFreeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, opened from the songs tab. */
public class SettingsTest extends AppTestBase {

    private SettingMusicPlayerFreeActivity settings() throws Exception {
        // The songs-tab button with this id opens settings. The launch is only recorded, so the
        // screen is built from started().
        click(shown(main()).getView().findViewById(R.id.bt_nnow_playing_from_songs));
        return Robolectric.buildActivity(SettingMusicPlayerFreeActivity.class, started()).setup().get();
    }

    @Test
    public void backCloses() throws Exception {
        SettingMusicPlayerFreeActivity settings = settings();
        click(settings, R.id.btn_back_setting);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateAppTriesTheStoreThenTheWebThenSays() throws Exception {
        SettingMusicPlayerFreeActivity settings = settings();
        // Activities are not checked yet, so the market URI launch goes through.
        click(settings, R.id.rlt_rate_apps);
        assertEquals("market://details?id=com.pelnotra.stylephone7new", started().getDataString());

        // With activity checks on, the market intent no longer resolves. The app then falls back
        // to the web store URL, which resolves because a browser is registered for exactly that
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.pelnotra.stylephone7new"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);
        click(settings, R.id.rlt_rate_apps);
        assertEquals(web.getDataString(), started().getDataString());

        // With the browser removed as well, neither intent resolves and a toast reports it.
        shadowOf(settings.getPackageManager()).removeResolveInfosForIntent(web, "browser");
        click(settings, R.id.rlt_rate_apps);
        assertEquals("unable to find market app", toast());
    }

    @Test
    public void nowPlayingResumesOrStartsARandomSong() throws Exception {
        SettingMusicPlayerFreeActivity settings = settings();
        // No library has been seeded yet, so the tap only shows a toast and launches nothing.
        click(settings, R.id.btn_now_playing_setting);
        assertEquals("List Music Empty !", toast());
        assertEquals(null, started());

        library();
        settings = settings();
        // The first tap picks a random song from the whole list: currentList is originalList
        // itself, and a fresh queue is set up.
        click(settings, R.id.btn_now_playing_setting);
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        assertSame(PlaybackState.originalList, PlaybackState.currentList);
        assertTrue(PlaybackState.hasActiveQueue);
        assertFalse(PlaybackState.keepCurrentSong);
        int position = PlaybackState.currentPosition;

        // The second tap finds an active queue and keeps its song and position.
        click(settings, R.id.btn_now_playing_setting);
        assertEquals(PlaylistMusicPlayerFreeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(PlaybackState.keepCurrentSong);
        assertEquals(position, PlaybackState.currentPosition);
    }
}
