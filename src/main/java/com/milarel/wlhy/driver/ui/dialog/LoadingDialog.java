/*
 * A modal spinner dialog whose content is built in code when it is first shown. It is a white,
 * centred vertical panel holding a progress bar and, when a message was given, a text line below
 * it.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.util.LayoutUtil;

/**
 * 加载框：转圈和可选的提示文字
 * The back key closes it; a tap outside does not.
 */
public class LoadingDialog extends Dialog {

    private String message;

    public LoadingDialog(Context context) {
        // A null message leaves the dialog with only the spinner.
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.alert_dialog);
        this.message = message;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 20 dp in pixels for the screen density, e.g. 60 px at density 3.0. The text above the
        // spinner gap uses half of it.
        int padding = LayoutUtil.dip2px(getContext(), 20);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        root.addView(new ProgressBar(getContext()));
        if (message != null) {
            TextView tvMessage = new TextView(getContext());
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.BLACK);
            tvMessage.setPadding(0, padding / 2, 0, 0);
            root.addView(tvMessage);
        }
        setContentView(root);
    }
}
