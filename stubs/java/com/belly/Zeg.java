package com.belly;

import android.content.Context;

/**
 * Stand-in for the ad SDK's session start, which no package registry serves. The app calls it once
 * from the main screen's onCreate; it starts nothing and lets the screen go on.
 */
public class Zeg {
    public static void s(Context context) {
    }
}
