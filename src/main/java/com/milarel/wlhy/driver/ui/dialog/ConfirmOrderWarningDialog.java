/*
 * Fixed texts only; what 去查看 does is left to the confirm listener the caller sets.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;

/**
 * 运单被驳回提示
 */
public class ConfirmOrderWarningDialog extends DriverCarWarningDialog {

    public ConfirmOrderWarningDialog(Context context) {
        super(context, "温馨提示", "您有运单被驳回，请及时查看处理", "去查看");
    }
}
