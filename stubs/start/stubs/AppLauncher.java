package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnotra.stylephone7new.R;
import com.pelnotra.stylephone7new.artists.SongsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.media.MediaStoreProvider;

/**
 * The start: plays the device's part under Robolectric and no more. It reads a tab-separated songs
 * file (title, artist, album, genre, duration in ms, audio file path; -Dsongs=FILE), puts the rows
 * into the media store stand-in, registers each path with Robolectric's media player (the device's
 * decoder), grants the manifest's permissions, starts the manifest's launcher activity and prints
 * what its first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Registers the media store stand-in and grants what the manifest asks for. Background loads
     * run at once on the calling thread, so their results land in the order they were started.
     */
    public static ContentResolver device() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        return app.getContentResolver();
    }

    /** One song into the media store, and its file into the decoder. */
    public static void addSong(ContentResolver resolver, String title, String artist, String album,
            String genre, long duration, String path) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", album);
        values.put("genre", genre);
        values.put("duration", duration);
        values.put("_data", path);
        resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo((int) duration, 0));
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent names. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs what is due on the main looper: clicks' effects and the loads' results. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the TextViews in a view tree, joined by " | ". */
    public static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder joined = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    joined.append(joined.length() > 0 ? " | " : "").append(child);
                }
            }
        }
        return joined.toString();
    }

    @Test
    public void start() throws Exception {
        ContentResolver resolver = device();
        String songs = System.getProperty("songs", "");
        if (!songs.isEmpty() && new File(songs).isFile()) {
            for (String line : Files.readAllLines(new File(songs).toPath(), StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t");
                if (fields.length >= 6) {
                    addSong(resolver, fields[0], fields[1], fields[2], fields[3], Long.parseLong(fields[4].trim()), fields[5]);
                }
            }
        }
        Activity activity = launch();
        RadioGroup tabs = (RadioGroup) activity.findViewById(R.id.rdg_dialog_sticker_sticker);
        System.out.println("[" + text(activity.findViewById(tabs.getCheckedRadioButtonId())) + "]");
        SongsFragment shown = (SongsFragment) ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.frl_activity_feather_fragmentContent);
        View empty = shown.getView().findViewById(R.id.txt_empty_song_frg);
        if (empty.getVisibility() == View.VISIBLE) {
            System.out.println(text(empty));
        }
        ViewGroup parent = (ViewGroup) shown.getView();
        String section = null;
        for (int i = 0; shown.adapter != null && i < shown.adapter.getCount(); i++) {
            if (!shown.adapter.getHeaderId(i).equals(section)) {
                section = shown.adapter.getHeaderId(i);
                System.out.println(text(shown.adapter.getHeaderView(i, null, parent)));
            }
            System.out.println("    " + text(shown.adapter.getView(i, null, parent)));
        }
    }
}
