/*
 * Attaches a debounced click listener to UserShopOrderActivity's back button that forwards to its
 * click method. The button view is kept so unbind can remove the listener; no activity fields are
 * bound.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserShopOrderActivity_ViewBinding implements Unbinder {
  private UserShopOrderActivity target;

  private View view2131230824;

  @UiThread
  public UserShopOrderActivity_ViewBinding(UserShopOrderActivity target) {
    // The activity window's decor view is the root searched for the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShopOrderActivity_ViewBinding(final UserShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back_btn.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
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
    UserShopOrderActivity target = this.target;
    // unbind runs once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
