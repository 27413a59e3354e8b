/*
 * Puts itself in the foreground with a quiet notification, first creating its channel on Android O
 * and later. It then registers KeepReceiver for screen-off and screen-on broadcasts, and that
 * receiver stays registered until onDestroy removes it. The service cannot be bound. START_STICKY
 * asks the system to recreate it if the process is killed.
 */
package com.milarel.wlhy.driver.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import com.milarel.wlhy.driver.keep.KeepReceiver;

/**
 * Runs in the foreground so that the location keeps being reported while the app is in the
 * background, and listens for the screen going off and on (KeepReceiver).
 */
public class ForegroundService extends Service {

    private static final String CHANNEL_ID = "location";
    private KeepReceiver mKeepReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, a notification must belong to a channel; IMPORTANCE_LOW shows it
            // without sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "定位服务", NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("定位服务已开启")
                .build();
        // The notification id passed to startForeground must not be 0, so 1 is used.
        startForeground(1, notification);

        mKeepReceiver = new KeepReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // Screen on and off broadcasts are only delivered to receivers registered at runtime, so
        // the receiver lives exactly as long as this service.
        registerReceiver(mKeepReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the receiver is only valid while the service
        // exists.
        unregisterReceiver(mKeepReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
