/*
 * One process-wide instance holds a single partial wake lock. startKeep creates the lock from the
 * application context the first time it is called and acquires it, with no timeout, only if it is
 * not already held. finishKeep releases it only if it is held, so any number of startKeep calls
 * are undone by one finishKeep.
 */
package com.milarel.wlhy.driver.keep;

import android.content.Context;
import android.os.PowerManager;

/**
 * @decribe 锁屏保活：熄屏时持有 CPU 唤醒锁，亮屏后释放，使位置上报在熄屏时继续
 */
public class KeepManager {

    private static final KeepManager instance = new KeepManager();
    private PowerManager.WakeLock mWakeLock;

    public static KeepManager getInstance() {
        return instance;
    }

    public void startKeep(Context context) {
        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "driver:keep");
        }
        if (!mWakeLock.isHeld()) {
            // Wake locks are reference-counted by default, and the isHeld check keeps repeated
            // calls from stacking acquisitions that a single release would not undo.
            mWakeLock.acquire();
        }
    }

    public void finishKeep(Context context) {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
