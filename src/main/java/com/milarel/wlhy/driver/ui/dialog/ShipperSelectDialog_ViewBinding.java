/*
 * Binds ShipperSelectDialog's list field to the view with id bank_list and routes the cancel
 * button to click, both found in a source view. unbind clears the field and removes the listener,
 * and it throws IllegalStateException if called a second time.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ShipperSelectDialog_ViewBinding implements Unbinder {
    private ShipperSelectDialog target;
    private View cancelBtn;

    public ShipperSelectDialog_ViewBinding(ShipperSelectDialog target) {
        // The lookup runs over the window's decor view, which needs the content set first.
        this(target, target.getWindow().getDecorView());
    }

    public ShipperSelectDialog_ViewBinding(ShipperSelectDialog target, View source) {
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'list'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
        cancelBtn = view;
        // Debouncing keeps a rapid double tap from reaching click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShipperSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list = null;

        View view;
        view = cancelBtn;
        cancelBtn = null;
        // Detaching the listener drops the button's reference to this binding and its target.
        view.setOnClickListener(null);
    }

}
