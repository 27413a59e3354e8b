/*
 * Connects the order list screen's back button to ShopOrderListActivity.click(View) through a
 * debouncing listener, and removes that listener again in unbind(). No view fields are written
 * into the activity, because it declares no bound fields; the only state kept is the target and
 * the button view.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ShopOrderListActivity_ViewBinding implements Unbinder {
  private ShopOrderListActivity target;

  /**
   * Held so unbind() can detach the listener from the same view it was set on.
   */
  private View view7f080068;

  public ShopOrderListActivity_ViewBinding(ShopOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderListActivity_ViewBinding(final ShopOrderListActivity target, View source) {
    this.target = target;

    View view;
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
    ShopOrderListActivity target = this.target;
    // Calling unbind() twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
