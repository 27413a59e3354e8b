/*
 * Connects a SelectCargoTypeDialog to its views with ButterKnife. The constructor finds the wheel
 * view and the cancel and commit buttons in a source view. It stores the wheel in the dialog's
 * childWheelView field and sends both button clicks to the dialog's click method. unbind undoes
 * this exactly once, clearing the field and detaching both listeners.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.library.wheelview.widget.WheelView;

public class SelectCargoTypeDialog_ViewBinding implements Unbinder {
    private SelectCargoTypeDialog target;
    private View cancelBtn;
    private View commitBtn;

    public SelectCargoTypeDialog_ViewBinding(SelectCargoTypeDialog target) {
        // With no source given, the lookup runs over the dialog window's decor view, so the dialog
        // must already have a window whose content is set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCargoTypeDialog_ViewBinding(SelectCargoTypeDialog target, View source) {
        this.target = target;

        target.childWheelView = Utils.findRequiredViewAsType(source, R.id.child_wheelview, "field 'childWheelView'", WheelView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'click'");
        cancelBtn = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap reaches
        // click only once.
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
        SelectCargoTypeDialog target = this.target;
        // target was nulled by the first unbind, so a second call fails here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.childWheelView = null;

        View view;
        view = cancelBtn;
        cancelBtn = null;
        view.setOnClickListener(null);
        view = commitBtn;
        commitBtn = null;
        view.setOnClickListener(null);
    }

}
