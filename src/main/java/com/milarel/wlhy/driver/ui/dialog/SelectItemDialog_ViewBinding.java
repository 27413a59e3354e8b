/*
 * Connects a SelectItemDialog to its wheel view, its title text and its cancel and commit buttons,
 * all found in a source view. Both buttons feed the dialog's single click method, which tells them
 * apart by view id. unbind runs once: it nulls the dialog's two view fields and removes both
 * listeners, and a second call throws.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.library.wheelview.widget.WheelView;

public class SelectItemDialog_ViewBinding implements Unbinder {
    private SelectItemDialog target;
    private View cancelBtn;
    private View commitBtn;

    public SelectItemDialog_ViewBinding(SelectItemDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target uses the raw SelectItemDialog type, so one binding serves every item type.
     */
    public SelectItemDialog_ViewBinding(SelectItemDialog target, View source) {
        this.target = target;

        target.childWheelView = Utils.findRequiredViewAsType(source, R.id.child_wheelview, "field 'childWheelView'", WheelView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
        cancelBtn = view;
        // The debouncing listener drops rapid repeat taps, so one double tap cannot confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
        commitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectItemDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.childWheelView = null;
        target.tvTitle = null;

        View view;
        view = cancelBtn;
        cancelBtn = null;
        // Clearing the listeners lets the button views stop referencing this binding and, through
        // it, the dialog.
        view.setOnClickListener(null);
        view = commitBtn;
        commitBtn = null;
        view.setOnClickListener(null);
    }

}
