/*
 * Butter Knife binding for OrderDetailTipsActivity: the constructor finds the three text views and
 * the order button in the given root view and assigns them to the activity's fields. Clicks on
 * order_btn and back_btn are routed to the activity's click method through debouncing listeners.
 * unbind clears these fields and listeners, and a second call throws.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class OrderDetailTipsActivity_ViewBinding implements Unbinder {
  private OrderDetailTipsActivity target;

  private View orderBtnView;

  private View backBtnView;

  public OrderDetailTipsActivity_ViewBinding(OrderDetailTipsActivity target) {
    // With no root given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailTipsActivity_ViewBinding(final OrderDetailTipsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTipsText = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_text, "field 'tvTipsText'", TextView.class);
    target.tvTipsText2 = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_text2, "field 'tvTipsText2'", TextView.class);
    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.order_detail_tips_title, "field 'tvTipsTitle'", TextView.class);
    // The view is looked up once, then kept as the button field, as the click source and in
    // orderBtnView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'btnOrder' and method 'click'");
    target.btnOrder = Utils.castView(view, R.id.order_btn, "field 'btnOrder'", TextView.class);
    orderBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_btn has no field; only its click is bound.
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
    OrderDetailTipsActivity target = this.target;
    // target doubles as the bound flag: it is set to null below, so a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTipsText = null;
    target.tvTipsText2 = null;
    target.tvTipsTitle = null;
    target.btnOrder = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
