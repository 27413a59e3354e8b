/*
 * Error logger for the crop view that stays silent until enabled is set true. Both overloads share
 * one tag.
 */
package com.milarel.wlhy.driver.library.cropView.util;

import android.util.Log;

public class Logger {
    /**
     * Public, static and mutable, so any caller can switch logging on for all uses.
     */
    public static boolean enabled = false;

    public static void e(String message) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable e) {
        if (!enabled) {
            return;
        }
        Log.e(TAG, message, e);
    }

    private static final String TAG = "SimpleCropView";

}
