/*
 * Thin wrapper over AlertDialog.Builder: each setter forwards to the builder, and show() builds
 * and shows the dialog. Because show() creates a new AlertDialog on every call, calling it twice
 * gives two dialogs.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 链式调用的提示框
 * Every setter returns this dialog. Each button closes the dialog after its listener, and a null
 * listener only closes it.
 */
public class CustomAlertDialog {

    private AlertDialog.Builder mBuilder;

    public CustomAlertDialog(Context context) {
        mBuilder = new AlertDialog.Builder(context);
    }

    /**
     * 图标
     */
    public CustomAlertDialog setRid(int rid) {
        mBuilder.setIcon(rid);
        return this;
    }

    public CustomAlertDialog setTitle(String title) {
        mBuilder.setTitle(title);
        return this;
    }

    public CustomAlertDialog setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setNegativeButton(text, listener);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(text, listener);
        return this;
    }

    public void show() {
        mBuilder.show();
    }
}
