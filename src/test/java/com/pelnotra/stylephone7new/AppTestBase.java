package com.pelnotra.stylephone7new;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelnotra.stylephone7new.player.PlaybackState;
import com.pelnotra.stylephone7new.screens.MainMusicPlayerFreeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubs.AppLauncher;

/**
 * Starts each test on a fresh device (the media store stand-in, the manifest's permissions) and a
 * fresh PlaybackState, whose static fields would otherwise carry over from the test before.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ContentResolver resolver;

    @Before
    public void freshDevice() throws Exception {
        PlaybackState.sourceType = 1;
        PlaybackState.currentPosition = 0;
        PlaybackState.lastPosition = 0;
        PlaybackState.currentList = new ArrayList<>();
        PlaybackState.originalList = new ArrayList<>();
        PlaybackState.keepCurrentSong = false;
        PlaybackState.repeatOn = false;
        PlaybackState.shuffleOn = false;
        PlaybackState.hasActiveQueue = false;
        resolver = AppLauncher.device();
    }

    /** Three songs in two albums, by two artists, in two genres, starting with two letters. */
    protected void library() {
        AppLauncher.addSong(resolver, "Skyfall", "Adele", "25", "Pop", 286000, "/music/skyfall.mp3");
        AppLauncher.addSong(resolver, "Hey Jude", "The Beatles", "Hey Jude", "Rock", 431000, "/music/jude.mp3");
        AppLauncher.addSong(resolver, "Hello", "Adele", "25", "Pop", 295000, "/music/hello.mp3");
    }

    protected MainMusicPlayerFreeActivity main() throws Exception {
        return (MainMusicPlayerFreeActivity) AppLauncher.launch();
    }

    protected static Fragment shown(MainMusicPlayerFreeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frl_activity_feather_fragmentContent);
    }

    protected static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    protected static void click(View view) throws Exception {
        view.performClick();
        AppLauncher.settle();
    }

    /** The ListView itself, or the one inside a sticky-header list. */
    protected static ListView inner(View list) {
        return list instanceof ListView ? (ListView) list : (ListView) ((ViewGroup) list).getChildAt(0);
    }

    /** The texts each row of a list shows, section headers included. */
    protected static String rows(View list) {
        ListView inner = inner(list);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < inner.getAdapter().getCount(); i++) {
            rows.add(AppLauncher.text(inner.getAdapter().getView(i, null, inner)));
        }
        return rows.toString();
    }

    /** Taps row position of a list. */
    protected static void tapRow(View list, int position) throws Exception {
        ListView inner = inner(list);
        inner.performItemClick(inner.getAdapter().getView(position, null, inner), position, position);
        AppLauncher.settle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
