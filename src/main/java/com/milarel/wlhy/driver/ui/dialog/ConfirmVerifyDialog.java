/*
 * Reuses DriverCarWarningDialog with fixed texts; the confirm button only calls the listener set
 * by the caller.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;

/**
 * 未认证提示：确认后由调用方打开认证页面
 */
public class ConfirmVerifyDialog extends DriverCarWarningDialog {

    public ConfirmVerifyDialog(Context context) {
        super(context, "温馨提示", "您还未完成实名认证，请先完成认证", "去认证");
    }
}
