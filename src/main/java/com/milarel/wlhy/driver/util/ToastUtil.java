/*
 * Shows a short toast through the application instance, so callers need no context of their own.
 */
package com.milarel.wlhy.driver.util;

import android.widget.Toast;

import com.milarel.wlhy.driver.app.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
