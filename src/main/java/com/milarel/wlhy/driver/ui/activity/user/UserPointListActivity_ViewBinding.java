/*
 * Binds the account list RecyclerView of UserPointListActivity and wires the back button to click
 * through a debouncing listener. unbind clears the field and the listener and can run only once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserPointListActivity_ViewBinding implements Unbinder {
  private UserPointListActivity target;

  private View backBtnView;

  public UserPointListActivity_ViewBinding(UserPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPointListActivity_ViewBinding(final UserPointListActivity target, View source) {
    this.target = target;

    View view;
    // Uses a required lookup, so a layout without this id fails right away.
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    // The back button is bound only for its click and has no activity field.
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
    // The target is nulled before cleanup, so any repeat call throws.
    UserPointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserAccount = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
