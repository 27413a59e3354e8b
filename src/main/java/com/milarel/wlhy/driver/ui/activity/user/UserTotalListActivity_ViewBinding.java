/*
 * Connects UserTotalListActivity to its layout. It finds the list, refresh layout and empty label
 * by id and stores them in the activity's fields. It sends debounced taps on the back button to
 * the activity's click method. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class UserTotalListActivity_ViewBinding implements Unbinder {
  private UserTotalListActivity target;

  private View view7f080068;

  @UiThread
  public UserTotalListActivity_ViewBinding(UserTotalListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content has to be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTotalListActivity_ViewBinding(final UserTotalListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes binding fail at once instead of leaving a
    // null field.
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    // The view is kept so that unbind can remove its listener later.
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTotalListActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserAccount = null;
    target.refreshLayout = null;
    target.tvEmpty = null;

    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
