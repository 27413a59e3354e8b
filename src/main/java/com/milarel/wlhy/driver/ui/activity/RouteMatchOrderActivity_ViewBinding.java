/*
 * Binds RouteMatchOrderActivity's order list and back button with ButterKnife, and routes back
 * clicks through a debouncing listener to the activity's click method. unbind clears the list
 * field and the listener, and it throws if called twice.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class RouteMatchOrderActivity_ViewBinding implements Unbinder {
    private RouteMatchOrderActivity target;

    private View view7f080068;

    public RouteMatchOrderActivity_ViewBinding(RouteMatchOrderActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RouteMatchOrderActivity_ViewBinding(final RouteMatchOrderActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once if the layout has no user_route_listview RecyclerView.
        target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.user_route_listview, "field 'lvOrderList'", RecyclerView.class);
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
        RouteMatchOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvOrderList = null;

        view7f080068.setOnClickListener(null);
        view7f080068 = null;
    }
}
