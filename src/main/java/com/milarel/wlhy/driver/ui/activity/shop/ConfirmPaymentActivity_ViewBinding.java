/*
 * Binds the payment confirmation activity. It looks up the price, shop name and shop address text
 * views by id and writes them into the activity's fields. It then gives the back and commit
 * buttons debouncing listeners that both call the activity's click method, which tells the two
 * apart by view id. If a required view is missing from the layout, the lookup throws with a
 * message naming the field or method. unbind clears the three fields, detaches both listeners and
 * refuses a second call.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  private ConfirmPaymentActivity target;

  private View backBtnView;
  private View commitBtnView;

  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target, View source) {
    this.target = target;

    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.confirm_payment_price_text, "field 'tvPaymentPrice'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.confirm_payment_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.confirm_payment_shop_address, "field 'tvShopAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be nulled first, so a second unbind hits the
    // guard while this one still clears the fields through the local.
    ConfirmPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentPrice = null;
    target.tvShopName = null;
    target.tvShopAddress = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
