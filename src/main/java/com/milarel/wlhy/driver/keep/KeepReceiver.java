/*
 * Starts KeepManager's keep when the screen turns off and finishes it when the screen turns on.
 * Every action is logged, and any other action is ignored.
 */
package com.milarel.wlhy.driver.keep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/**
 * @decribe 广播接收
 */
public class KeepReceiver extends BroadcastReceiver {

    /**
     * 锁屏广播接收
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("zixue1dp", "onReceive:" + action );

        // TextUtils.equals tolerates a null action, which then matches neither branch.
        if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF))
            KeepManager.getInstance().startKeep(context);
        else if (TextUtils.equals(action, Intent.ACTION_SCREEN_ON))
            KeepManager.getInstance().finishKeep(context);
    }
}
