/*
 * Dialog showing the dialog_confirm_payment layout, with no click handling of its own. It calls
 * super.onCreate first, so it opens full-width with the enter animation, and back press or an
 * outside touch closes it.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.ui.base.BaseDialog;
import com.milarel.wlhy.driver.util.LayoutUtil;

public class ComfirmPaymentDialog extends BaseDialog {

    public ComfirmPaymentDialog(Activity activity, int theme) {
        super(activity);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = LayoutUtil.inflate(context, R.layout.dialog_confirm_payment);
        setContentView(view);
        ButterKnife.bind(this, view);
        init();
    }

    private void init() {

    }
}
