/*
 * Keeps two trace flags in one shared object backed by the private preferences file
 * "trackClientInfo". sharedInstance reads both flags once, defaulting to false, and returns the
 * same object afterwards. Callers set the public fields and then call saveToPreference to write
 * both flags in one commit.
 */
package com.milarel.wlhy.driver.db.sp;

import android.app.Activity;
import android.content.SharedPreferences;

import com.milarel.wlhy.driver.app.MyApplication;

public class TrackClientSp {
    public boolean isTraceStarted;
    public boolean isGatherStarted;

    private static TrackClientSp trackClientSp;
    private static final String fileName = "trackClientInfo";

    public static TrackClientSp sharedInstance() {
        if (trackClientSp == null) {
            synchronized (TrackClientSp.class) {
                trackClientSp = new TrackClientSp();
                SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(fileName, Activity.MODE_PRIVATE);
                // The stored keys use snake case and differ from the field names. Load and save
                // must use the same strings, or a saved flag reads back as false.
                trackClientSp.isTraceStarted = sharedPreferences.getBoolean("is_trace_started", false);
                trackClientSp.isGatherStarted = sharedPreferences.getBoolean("is_gather_started", false);
            }
        }

        return trackClientSp;
    }

    public void saveToPreference() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(fileName, Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_trace_started", this.isTraceStarted);
        editor.putBoolean("is_gather_started", this.isGatherStarted);
        editor.commit();
    }
}
