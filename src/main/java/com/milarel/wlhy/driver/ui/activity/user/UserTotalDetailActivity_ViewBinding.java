/*
 * Binds UserTotalDetailActivity to its views. The constructor looks up each TextView, layout row,
 * separator and the Fresco icon view in the root. It then attaches debounced listeners that
 * forward to click on the order-number text and the back button. Both clickable views are stored
 * so unbind can remove their listeners after clearing every bound field on the activity.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserTotalDetailActivity_ViewBinding implements Unbinder {
  private UserTotalDetailActivity target;

  /**
   * Order-number view, kept so unbind can detach its listener.
   */
  private View view2131231973;

  /**
   * Back button, kept for unbind.
   */
  private View view2131230824;

  @UiThread
  public UserTotalDetailActivity_ViewBinding(UserTotalDetailActivity target) {
    // The activity window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTotalDetailActivity_ViewBinding(final UserTotalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the root or the view has a different
    // type, so the layout must contain every one.
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.tv_llh, "field 'serialNumber'", TextView.class);
    target.createDt = Utils.findRequiredViewAsType(source, R.id.tv_create_dt, "field 'createDt'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'explain'", TextView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.user_account_status_icon, "field 'ivStatusIcon'", SimpleDraweeView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    // The separators are bound as plain View, so no type check applies.
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.cz = Utils.findRequiredViewAsType(source, R.id.cz, "field 'cz'", TextView.class);
    // A single lookup serves as both the orderNo field and the click source; castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'orderNo' and method 'click'");
    target.orderNo = Utils.castView(view, R.id.tv_order_no, "field 'orderNo'", TextView.class);
    view2131231973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    UserTotalDetailActivity target = this.target;
    // unbind runs once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.serialNumber = null;
    target.createDt = null;
    target.explain = null;
    target.ivStatusIcon = null;
    target.rl3 = null;
    target.v3 = null;
    target.rl1 = null;
    target.v1 = null;
    target.cz = null;
    target.orderNo = null;

    // Listeners are detached so neither view calls into the activity after unbinding.
    view2131231973.setOnClickListener(null);
    view2131231973 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
