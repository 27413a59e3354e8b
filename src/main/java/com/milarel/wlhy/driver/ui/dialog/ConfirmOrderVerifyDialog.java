/*
 * Two-button dialog on the dialog_order_confirm_verify layout. btn_confirm1 closes it at once,
 * while btn_confirm2 passes the dialog to the confirm listener and leaves closing to it. A back
 * press closes it; outside touches do not.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

public class ConfirmOrderVerifyDialog extends BaseDialog {

    public ConfirmOrderVerifyDialog(Context context) {
        super(context);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate and overrides the base constructor's setting, so a back
        // press now reaches cancel() and its exit animation.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        View view = LayoutUtil.inflate(context, R.layout.dialog_order_confirm_verify);
        setContentView(view);
        ButterKnife.bind(this, view);
        init();
    }

    @OnClick({R.id.btn_confirm2, R.id.btn_confirm1})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm1:
                // A direct dismiss() skips the exit animation that cancel() would play.
                dismiss();
                break;
            case R.id.btn_confirm2:
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(this);
                }
                break;
            default:
                break;
        }
    }

    private void init() {

    }
}
