/*
 * Wires RechargeActivity to its layout with ButterKnife by looking up the two text fields and
 * routing the three button clicks into the activity's click method. The view fields keep the
 * buttons so that unbind can detach their listeners and drop every reference to the activity.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view7f080132;
    private View view7f080133;
    private View view7f080068;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // When only the activity is given, lookups run from its window's decor view, so the
        // content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing, so a layout without any of these views
        // fails here rather than later.
        target.gs = Utils.findRequiredViewAsType(source, R.id.gs, "field 'gs'", TextView.class);
        target.kh = Utils.findRequiredViewAsType(source, R.id.kh, "field 'kh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copy_gs, "method 'click'");
        view7f080132 = view;
        // Each button gets a debouncing listener, which ignores further clicks until its re-enable
        // step runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_kh, "method 'click'");
        view7f080133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        view7f080068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gs = null;
        target.kh = null;

        view7f080132.setOnClickListener(null);
        view7f080132 = null;
        view7f080133.setOnClickListener(null);
        view7f080133 = null;
        view7f080068.setOnClickListener(null);
        view7f080068 = null;
    }
}
