package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;

/**
 * 定位权限说明
 * Confirm leaves the dialog open: the caller opens the app settings and dismisses the dialog in
 * onResume once the permission is granted.
 */
public class RequestPermissionDialog extends DriverCarWarningDialog {

    public RequestPermissionDialog(Context context) {
        super(context, "温馨提示", "接单和运输需要获取您的位置信息，请在设置中开启定位权限", "去设置");
    }
}
