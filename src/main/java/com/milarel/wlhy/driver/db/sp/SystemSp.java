/*
 * Holds app-wide settings and the current order state as public fields of one shared object,
 * loaded from the private preferences file "systemInfo". sharedInstance builds the object on the
 * first call and fills every field from the file, falling back to a default when a key is missing;
 * later calls return the same object. Callers change the fields directly and must then call
 * saveToPreference, which writes all fields back in one commit. Changes that are never saved are
 * lost when the process ends.
 */
package com.milarel.wlhy.driver.db.sp;

import android.app.Activity;
import android.content.SharedPreferences;

import com.milarel.wlhy.driver.app.MyApplication;

public class SystemSp {
    public boolean isFirstLoad;
    public boolean isOrderReceived;
    public boolean isSoundOpen;
    public boolean isLocationOpened;
    public String orderId;
    public String carLength;
    public String carType;
    public boolean isCallRequest;

    private static SystemSp systemSp;
    private static final String fileName = "systemInfo";

    public static SystemSp sharedInstance() {

        // On a fresh install isFirstLoad, isLocationOpened and isSoundOpen start true,
        // isOrderReceived and isCallRequest start false, and the three string fields start empty.
        if (systemSp == null) {
            synchronized (SystemSp.class) {
                systemSp = new SystemSp();
                SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(fileName, Activity.MODE_PRIVATE);
                systemSp.isFirstLoad = sharedPreferences.getBoolean("isFirstLoad", true);
                systemSp.isOrderReceived = sharedPreferences.getBoolean("isOrderReceived", false);
                systemSp.isLocationOpened = sharedPreferences.getBoolean("isLocationOpened", true);
                systemSp.orderId = sharedPreferences.getString("orderId", "");
                systemSp.carLength = sharedPreferences.getString("carLength", "");
                systemSp.carType = sharedPreferences.getString("carType", "");
                systemSp.isSoundOpen = sharedPreferences.getBoolean("isSoundOpen", true);
                systemSp.isCallRequest = sharedPreferences.getBoolean("isCallRequest", false);
            }
        }

        return systemSp;
    }

    public void saveToPreference() {
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstLoad", this.isFirstLoad);
        editor.putBoolean("isOrderReceived", this.isOrderReceived);
        editor.putBoolean("isLocationOpened", this.isLocationOpened);
        editor.putString("orderId", this.orderId);
        editor.putString("carLength", this.carLength);
        editor.putString("carType", this.carType);
        editor.putBoolean("isSoundOpen", this.isSoundOpen);
        editor.putBoolean("isCallRequest", this.isCallRequest);
        // commit writes to disk synchronously on the calling thread, so the values are stored by
        // the time this method returns.
        editor.commit();
    }
}
