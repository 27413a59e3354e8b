/*
 * ButterKnife binder that sends btn_confirm2 clicks on ConfirmDaiShouBindDialog to its click
 * method through a debouncing listener; unbind removes that listener. The one-argument constructor
 * looks the button up in the dialog's decor view.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ConfirmDaiShouBindDialog_ViewBinding implements Unbinder {
    private ConfirmDaiShouBindDialog target;
    private View view2131230862;

    public ConfirmDaiShouBindDialog_ViewBinding(ConfirmDaiShouBindDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    public ConfirmDaiShouBindDialog_ViewBinding(final ConfirmDaiShouBindDialog dialog, View view) {
        this.target = dialog;
        // Throws IllegalStateException if the layout has no btn_confirm2.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_confirm2, "method 'click'");
        this.view2131230862 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                dialog.click(view);
            }
        });
    }

    public void unbind() {
        // The first call clears target and the listener and returns; any later call finds target
        // null and throws.
        if (this.target != null) {
            this.target = null;
            this.view2131230862.setOnClickListener(null);
            this.view2131230862 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
