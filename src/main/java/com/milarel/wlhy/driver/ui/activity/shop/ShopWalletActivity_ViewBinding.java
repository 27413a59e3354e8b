/*
 * Binds the wallet screen. It stores the shop_wallet_user_point text view into
 * ShopWalletActivity.tvUserBalance and sends back button clicks to click(View) through a
 * debouncing listener. unbind() clears that field and the listener, and it throws if called a
 * second time.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ShopWalletActivity_ViewBinding implements Unbinder {
  private ShopWalletActivity target;

  private View view7f080068;

  public ShopWalletActivity_ViewBinding(ShopWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWalletActivity_ViewBinding(final ShopWalletActivity target, View source) {
    this.target = target;

    View view;
    // tvUserBalance must be assigned before initUserAccountData writes into it, which happens only
    // once the profile response arrives.
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.shop_wallet_user_point, "field 'tvUserBalance'", TextView.class);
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
    ShopWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserBalance = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
