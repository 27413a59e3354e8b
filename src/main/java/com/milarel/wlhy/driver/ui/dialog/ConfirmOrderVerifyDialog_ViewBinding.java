/*
 * ButterKnife view binding for ConfirmOrderVerifyDialog: the constructor finds the two required
 * buttons and routes their clicks to target.click. unbind clears the listeners and references, so
 * the views stop holding the dialog. The one-argument form searches the dialog's window decor
 * view.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

/**
 * Binder for ConfirmOrderVerifyDialog. Both buttons are click targets only and go to the same
 * click(View).
 */
public class ConfirmOrderVerifyDialog_ViewBinding implements Unbinder {
    private ConfirmOrderVerifyDialog target;
    private View btnConfirm2;
    private View btnConfirm1;

    public ConfirmOrderVerifyDialog_ViewBinding(ConfirmOrderVerifyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderVerifyDialog_ViewBinding(ConfirmOrderVerifyDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, naming the 'click' method in its
        // message.
        view = Utils.findRequiredView(source, R.id.btn_confirm2, "method 'click'");
        btnConfirm2 = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread's
        // next frame, so a double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm1, "method 'click'");
        btnConfirm1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmOrderVerifyDialog target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        View view;
        view = btnConfirm2;
        btnConfirm2 = null;
        view.setOnClickListener(null);
        view = btnConfirm1;
        btnConfirm1 = null;
        view.setOnClickListener(null);
    }

}
