/*
 * ButterKnife binder that wires the ok_btn and cancel_btn views of AddBankCardDialog to its click
 * method through debouncing listeners; unbind detaches both. The one-argument constructor searches
 * the dialog's decor view, so it only finds the buttons once the content view is set.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class AddBankCardDialog_ViewBinding implements Unbinder {
    private AddBankCardDialog target;
    private View view2131230932;
    private View view2131231501;

    public AddBankCardDialog_ViewBinding(AddBankCardDialog dialog) {
        this(dialog, dialog.getWindow().getDecorView());
    }

    public AddBankCardDialog_ViewBinding(final AddBankCardDialog dialog, View view) {
        this.target = dialog;
        // findRequiredView throws IllegalStateException when the id is absent, using this string
        // to name the failed binding.
        View findRequiredView = Utils.findRequiredView(view, R.id.ok_btn, "method 'click'");
        this.view2131231501 = findRequiredView;
        // DebouncingOnClickListener ignores further clicks until its reset is posted on the main
        // thread, so a quick double tap calls click once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                dialog.click(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.cancel_btn, "method 'click'");
        this.view2131230932 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                dialog.click(view);
            }
        });
    }

    /**
     * target is cleared on the first call, so a second unbind throws; removing both listeners
     * stops the views from holding the dialog.
     */
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.view2131231501.setOnClickListener(null);
        this.view2131231501 = null;
        this.view2131230932.setOnClickListener(null);
        this.view2131230932 = null;
    }
}
