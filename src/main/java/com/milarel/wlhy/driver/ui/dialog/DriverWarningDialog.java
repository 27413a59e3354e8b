/*
 * Gives the parent warning dialog the title, the message that the driver verification was sent
 * back, and the 去认证 button text.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;

/**
 * 司机认证被打回提示
 */
public class DriverWarningDialog extends DriverCarWarningDialog {

    public DriverWarningDialog(Context context) {
        super(context, "温馨提示", "您的司机认证被打回，请重新提交认证", "去认证");
    }
}
