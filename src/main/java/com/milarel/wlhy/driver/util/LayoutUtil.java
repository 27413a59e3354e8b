/*
 * Turns resource ids and dp values into views, pixels and colours, and builds two dialogs: one
 * sends an unverified driver to the first verification screen, the other reports the driver's yes
 * or no on taking an order to a PositionChangedListener.
 */
package com.milarel.wlhy.driver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.milarel.wlhy.driver.app.MyApplication;
import com.milarel.wlhy.driver.ui.activity.VerifyDriverDetail1Activity;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.ui.dialog.ConfirmVerifyDialog;
import com.milarel.wlhy.driver.ui.viewInterface.PositionChangedListener;

public class LayoutUtil {

    public static View inflate(Context context, int layoutId) {
        // With no parent the root's layout_ attributes are dropped, so the caller sets layout
        // params if it needs them.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorId) {
        // Resolving through the application instance works without an activity and uses the
        // application's theme.
        return ContextCompat.getColor(MyApplication.getInstance(), colorId);
    }

    public static int getSreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 未实名认证：确认后进入认证第一步
     */
    public static void showVerifyDialog(final Activity activity) {
        ConfirmVerifyDialog dialog = new ConfirmVerifyDialog(activity);
        dialog.setConfirmClickListener(new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog) {
                activity.startActivity(new Intent(activity, VerifyDriverDetail1Activity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks before taking a special order: 确定 reports position 1, 取消 position 0.
     */
    public static Dialog baofengDialog(Activity activity, final PositionChangedListener listener) {
        // The dialog is built but not shown, so the caller must call show(); either button also
        // closes it.
        return new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确认接单？")
                .setNegativeButton("取消", (dialog, which) -> listener.changeTo(0))
                .setPositiveButton("确定", (dialog, which) -> listener.changeTo(1))
                .create();
    }
}
