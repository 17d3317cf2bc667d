package com.pelnotra.stylephone7new.player;

import android.content.Context;
import android.content.Intent;

import com.pelnotra.stylephone7new.model.Song;

import java.util.ArrayList;

/**
 * Trạng thái phát nhạc dùng chung cho toàn ứng dụng.
 *
 * - Lưu danh sách bài hát, vị trí và các cờ trạng thái của việc phát nhạc.
 * - Cung cấp các action broadcast dùng chung.
 */
public class PlaybackState {

    /**
     * Every field here is a mutable static shared by all screens, so a write from one screen
     * changes what every other screen reads. Access is not synchronized.
     */
    public static int sourceType = 1;

    // ─── Vị trí ───────────────────────────────────────────────────
    /** Index của bài hát đang phát trong currentList (bắt đầu từ 0) */
    public static int currentPosition = 0;
    /**
     * Holds the index of the previously played song in currentList.
     */
    public static int lastPosition = 0;

    // ─── Danh sách nhạc ───────────────────────────────────────────
    /** Danh sách bài hát đang dùng cho player */
    public static ArrayList<Song> currentList = new ArrayList<>();

    /**
     * Danh sách bài hát gốc, dùng để khởi tạo currentList.
     */
    public static ArrayList<Song> originalList = new ArrayList<>();

    // ─── Cờ trạng thái ───────────────────────────────────────────
    public static boolean keepCurrentSong = false;

    public static boolean repeatOn = false;

    public static boolean shuffleOn = false;

    public static boolean hasActiveQueue = false;

    /**
     * Senders and receivers must match these exact strings. Change a value only through these
     * fields so both sides stay in step.
     */
    public static String clickNotificationAction = "musicplayer.click_notification_apple_music_v8";
    public static String closeNotificationAction = "musicplayer.close_notification_apple_music_v8";
    public static String playAction = "musicplayer.play_apple_music_v8";
    public static String previousAction = "musicplayer.pre_apple_music_v8";
    public static String nextAction = "musicplayer.next_apple_music_v8";
    public static String shuffleAction = "musicplayer.shuffle_apple_music_v8";
    public static String repeatAction = "musicplayer.repeat_apple_music_v8";

    /**
     * Action broadcast cập nhật đĩa.
     */
    public static String updateDiskAction = "musicplayer.updatedisk_apple_music_v8";

    public static String updateListAction = "musicplayer.updatelist_apple_music_v8";


    /**
     * Phát một Intent broadcast với action đã cho.
     *
     * @param context context để gọi sendBroadcast
     * @param action  hằng số hành động (xem danh sách action ở trên)
     */
    public static void sendBroadcastAction(Context context, String action) {
        // The Intent carries only the action, with no extras and no target component. Any receiver
        // registered for that action gets it.
        Intent i = new Intent();
        i.setAction(action);
        context.sendBroadcast(i);
    }
}
