/*
 * Binds UserWithDrawListActivity's list view from a root view and wires back_btn to click(View)
 * through a debouncing listener. The back button view is kept so unbind can detach it.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserWithDrawListActivity_ViewBinding implements Unbinder {
  private UserWithDrawListActivity target;

  private View backBtnView;

  public UserWithDrawListActivity_ViewBinding(UserWithDrawListActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UserWithDrawListActivity_ViewBinding(final UserWithDrawListActivity target, View source) {
    this.target = target;

    View view;
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithDrawListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserAccount = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
