/*
 * Package-private logger for the crop code that writes error entries under one fixed tag.
 */
package com.milarel.wlhy.driver.library.crop;

/**
 * Logging helper class.
 */
class Log {

    public static void e(String message) {
            android.util.Log.e(TAG, message);
    }
    public static void e(String message, Throwable e) {
            android.util.Log.e(TAG, message, e);
    }
    private static final String TAG = "android-crop";

}
