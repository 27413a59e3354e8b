/*
 * Looks up the wallet card's container, title, balance and two link views in a row by resource id
 * and stores them in a UserWalletListHolder, which setData then uses. unbind nulls the same five
 * fields.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserWalletListHolder_ViewBinding implements Unbinder {
  private UserWalletListHolder target;

  public UserWalletListHolder_ViewBinding(UserWalletListHolder target, View source) {
    this.target = target;

    // If any of these ids is missing from the row layout, construction throws and names the field.
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    target.accountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'accountTitle'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tx'", TextView.class);
    target.mx = Utils.findRequiredViewAsType(source, R.id.tv_mx, "field 'mx'", TextView.class);
  }

  @Override
  public void unbind() {
    UserWalletListHolder target = this.target;
    // Unbinding twice throws, since the first call has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWallet = null;
    target.accountTitle = null;
    target.balance = null;
    target.tx = null;
    target.mx = null;
  }
}
