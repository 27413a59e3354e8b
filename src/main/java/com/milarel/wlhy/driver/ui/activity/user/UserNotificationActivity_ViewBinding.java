/*
 * Connects UserNotificationActivity to its layout: it looks up the refresh layout, the list and
 * the empty label under a root view and stores them in the activity's fields. The back button is
 * sent to the activity's click method through a debouncing listener. unbind nulls those fields,
 * removes the listener and drops the activity reference. A second unbind call throws an exception.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class UserNotificationActivity_ViewBinding implements Unbinder {
    private UserNotificationActivity target;

    private View backBtnView;

    public UserNotificationActivity_ViewBinding(UserNotificationActivity target) {
        // With no root given, the lookup starts from the window's decor view, so the activity's
        // content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UserNotificationActivity_ViewBinding(final UserNotificationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup checks the type and reports the named field if the view is missing,
        // so a layout without these ids fails here, not later.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.user_notification_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.lvUserNotification = Utils.findRequiredViewAsType(source, R.id.user_notification_listview, "field 'lvUserNotification'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        // Repeated taps that come in before the first one has been handled are ignored by the
        // debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UserNotificationActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.lvUserNotification = null;
        target.tvEmpty = null;

        // Clearing the listener removes the last path from the button back to the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
