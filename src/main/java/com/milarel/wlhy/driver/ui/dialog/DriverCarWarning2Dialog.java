/*
 * Two fixed variants: the no-argument one warns that the vehicle was sent back, and the other
 * shows a title and content given by the caller, with 确定 as the confirm text.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;

/**
 * 车辆被打回提示（接单时），或服务端给出标题和内容的提示
 */
public class DriverCarWarning2Dialog extends DriverCarWarningDialog {

    public DriverCarWarning2Dialog(Context context) {
        super(context, "温馨提示", "该车辆被打回，暂不能接单，请重新提交车辆认证", "去认证");
    }

    public DriverCarWarning2Dialog(Context context, String title, String content) {
        super(context, title, content, "确定");
    }
}
