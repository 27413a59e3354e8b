/*
 * Prompt dialog whose whole layout is built in code in onCreate: a white vertical panel holding
 * the title, the message and a row of two equal buttons, inside a frame padded on both sides. The
 * texts come from the constructor, so subclasses only pass other strings. Both buttons share one
 * click handler that tells them apart by id.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

/**
 * 车辆认证被打回提示
 * Also the shape of the other prompt dialogs here: a title, a message, 取消 (closes) and a confirm
 * button that only calls the confirm listener, which decides whether to close.
 */
public class DriverCarWarningDialog extends BaseDialog {

    private String title;
    private String content;
    private String confirmText;

    public DriverCarWarningDialog(Context context) {
        this(context, "温馨提示", "您的车辆认证被打回，请重新提交车辆认证", "去认证");
    }

    /**
     * Protected: callers outside the package use the default texts or a subclass.
     */
    protected DriverCarWarningDialog(Context context, String title, String content, String confirmText) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key closes the dialog, as 取消 does.
        setCancelable(true);
        // 20 dp, converted to pixels for this screen, sets every gap; the buttons are twice that
        // tall, 40 dp.
        int padding = LayoutUtil.dip2px(context, 20);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(17);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        panel.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextSize(15);
        tvContent.setPadding(0, padding, 0, padding);
        panel.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 each splits the row evenly between the two buttons.
        buttons.addView(createButton(R.id.cancel_btn, "取消"), new LinearLayout.LayoutParams(0, padding * 2, 1));
        buttons.addView(createButton(R.id.commit_btn, confirmText), new LinearLayout.LayoutParams(0, padding * 2, 1));
        panel.addView(buttons);

        FrameLayout root = new FrameLayout(context);
        // Side padding on the frame keeps the panel off the screen edges.
        root.setPadding(padding, 0, padding, 0);
        root.addView(panel);
        setContentView(root);
    }

    private TextView createButton(int id, String text) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        // The confirm button is coloured blue_68, cancel grey.
        button.setTextColor(id == R.id.commit_btn ? LayoutUtil.getColor(R.color.blue_68) : Color.GRAY);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.cancel_btn) {
                    dismiss();
                } else if (mConfirmClickListener != null) {
                    // The dialog is not dismissed here; the listener must close it if needed, and
                    // with no listener the confirm button does nothing.
                    mConfirmClickListener.onClick(DriverCarWarningDialog.this);
                }
            }
        });
        return button;
    }
}
