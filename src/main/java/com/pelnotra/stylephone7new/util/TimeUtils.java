/*
 * Converts between playback positions in milliseconds, a 0–100 progress value and display strings.
 * Every conversion truncates to whole seconds or minutes by integer division.
 */
package com.pelnotra.stylephone7new.util;

import android.util.Log;

public class TimeUtils {

    /**
     * Function to change progress to timer, rounded down to whole seconds
     *
     * @param progress
     * @param totalDuration
     */

    public static int positionFromPercent(int progress, int totalDuration) {
        // Example: progress 50 of 245,678 ms gives 245 whole seconds times 0.5 = 122.5, truncated
        // to 122 and returned as 122,000 ms.
        double pos = progress / 100.0;
        double seconds = (double) (totalDuration / 1000);
        double currentPosition = ((int) (seconds * pos)) * 1000;
        return (int) currentPosition;
    }

    // Played percentage, computed on whole seconds
    public static int percentOf(long current, long total) {
        // Both values are cut to whole seconds first: 61,500 of 245,678 ms is 61/245*100 = 24.9,
        // returned as 24. When total is under 1000 the divisor is 0, giving NaN (returned as 0) or
        // infinity (returned as Integer.MAX_VALUE).
        Double percent = (double) ((int) (current / 1000)) / ((int) (total / 1000)) * 100;
        Log.d("currentDuration", "currentDuration = " + percent.intValue());
        return percent.intValue();
    }

    // Formats milliseconds as [hours:]minutes:seconds
    public static String formatDuration(long durationInMilliseconds) {
        // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, formatted "1:2:05". Minutes
        // are not padded, and the hour part is omitted when it is zero.
        int hours = (int) (durationInMilliseconds / (1000 * 60 * 60));
        int minutes = (int) (durationInMilliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((durationInMilliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        String formatted = "";
        if (hours > 0)
            formatted = hours + ":";

        formatted += minutes + ":";
        if (seconds < 10)
            formatted += "0" + seconds;
        else
            formatted += "" + seconds;
        return formatted;
    }

    // Formats milliseconds as [hours:]minutes
    public static String formatDurationShort(long durationInMilliseconds) {
        // Same split without seconds: 3,725,000 ms gives "1:2", and 125,000 ms gives "2".
        int hours = (int) (durationInMilliseconds / (1000 * 60 * 60));
        int minutes = (int) (durationInMilliseconds % (1000 * 60 * 60)) / (1000 * 60);
        String formatted = "";
        if (hours > 0)
            formatted = hours + ":";
        formatted += minutes;
        return formatted;
    }

}
