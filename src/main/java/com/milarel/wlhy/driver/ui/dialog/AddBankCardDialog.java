/*
 * Dialog with OK and cancel buttons. Cancel closes it at once, while OK passes the dialog to the
 * confirm listener and leaves closing to that listener. Back press and outside touch also close
 * it.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

public class AddBankCardDialog extends BaseDialog {

    public AddBankCardDialog(Activity activity) {
        super(activity);
    }

    /**
     * super.onCreate is not called, so mDialogView stays null: the dialog opens without the enter
     * animation, keeps the theme width, and cancel() dismisses immediately.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutUtil.inflate(context, R.layout.dialog_add_bank_card);
        setContentView(view);
        ButterKnife.bind(this, view);
        init();
    }

    @OnClick({R.id.ok_btn, R.id.cancel_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.ok_btn:
                // Without a listener, OK does nothing and the dialog stays open.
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
