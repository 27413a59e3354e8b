/*
 * Connects UserFollowOwnerActivity to its layout: it looks up the list and the empty label under a
 * root view and stores them in the activity's fields. Back-button clicks are sent to the
 * activity's click method through a debouncing listener. unbind undoes this by nulling the fields
 * and the listener, and it may run only once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserFollowOwnerActivity_ViewBinding implements Unbinder {
    private UserFollowOwnerActivity target;

    private View backBtnView;

    public UserFollowOwnerActivity_ViewBinding(UserFollowOwnerActivity target) {
        // With no root given, the lookup starts from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserFollowOwnerActivity_ViewBinding(final UserFollowOwnerActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error reported when the view is missing
        // from the layout.
        target.lvUserFollow = Utils.findRequiredViewAsType(source, R.id.user_follow_list_listview, "field 'lvUserFollow'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
        backBtnView = view;
        // The debouncing listener ignores a second click that comes in before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        UserFollowOwnerActivity target = this.target;
        // A second call throws, because target is already null after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, so any later call sees the
        // cleared state.
        this.target = null;

        target.lvUserFollow = null;
        target.tvEmpty = null;

        // The listener is removed because it holds the activity through target.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
