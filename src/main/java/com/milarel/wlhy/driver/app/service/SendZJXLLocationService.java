package com.milarel.wlhy.driver.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.milarel.wlhy.driver.app.MyApplication;

/**
 * Keeps the phone's location current for the waybill reports (CommonUtil.locationAction).
 * Started on every MainActivity resume; starting it again changes nothing.
 */
public class SendZJXLLocationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyApplication.getInstance().requestLocation();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
