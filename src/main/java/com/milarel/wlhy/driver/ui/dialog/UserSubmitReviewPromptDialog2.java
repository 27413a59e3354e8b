/*
 * Shows a fixed notice over the same dialog_user_certification_after layout as the bank-card
 * prompt, differing only in its texts. init sets a label to go add a vehicle and a message that
 * staff review within one to two working days and vehicle certification can still be submitted.
 * Back closes it but touching outside does not; confirm only calls BaseDialog's
 * mConfirmClickListener.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

public class UserSubmitReviewPromptDialog2 extends BaseDialog {

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.textView2)
    TextView textView2;

    public UserSubmitReviewPromptDialog2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        View root = LayoutUtil.inflate(context, R.layout.dialog_user_certification_after);
        setContentView(root);

        ButterKnife.bind(this, root);

        init();
    }

    private void init() {
        // Must run after ButterKnife.bind, since both fields are null before it.
        btnConfirm.setText("去添加车辆");
        textView2.setText("工作人员将会在1-2个工作日审核，您可以继续提交车辆认证！");
    }

    @OnClick(R.id.btn_confirm)
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The dialog stays open unless the listener dismisses it.
                if (mConfirmClickListener != null) mConfirmClickListener.onClick(this);
                break;
            default:
                break;
        }
    }
}
