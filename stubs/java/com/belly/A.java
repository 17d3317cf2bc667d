package com.belly;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point, which no package registry serves. The app calls it once
 * from the main screen's onCreate; it shows no ads and lets the screen go on.
 */
public class A {
    public static void f(Context context) {
    }
}
