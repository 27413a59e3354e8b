/*
 * Connects the wallet screen's balance TextView and its four clickable items to the activity
 * through ButterKnife. Clicks on back and the three menu entries all go to the activity's click
 * method, which branches on view id. unbind clears the field and listeners and can run only once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserWalletActivity_ViewBinding implements Unbinder {
  private UserWalletActivity target;

  private View backBtnView;

  private View walletMenu3View;

  private View walletMenu4View;

  private View walletMenu5View;

  /**
   * Uses the window's decor view as the root, so every lookup searches the full activity layout.
   */
  public UserWalletActivity_ViewBinding(UserWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserWalletActivity_ViewBinding(final UserWalletActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the balance view is missing or is not a TextView.
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.user_wallet_point_text, "field 'tvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    // Every listener debounces rapid repeat taps before it forwards them, so a fast double tap on
    // a menu entry does not reach click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet_menu3, "method 'click'");
    walletMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet_menu4, "method 'click'");
    walletMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet_menu5, "method 'click'");
    walletMenu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserWalletActivity target = this.target;
    // A second call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserBalance = null;

    // Listeners are detached before their references are dropped, so none of the four views keeps
    // calling back into the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    walletMenu3View.setOnClickListener(null);
    walletMenu3View = null;
    walletMenu4View.setOnClickListener(null);
    walletMenu4View = null;
    walletMenu5View.setOnClickListener(null);
    walletMenu5View = null;
  }
}
