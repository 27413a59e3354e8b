/*
 * Binds the deposit screen's amount label and account list to UserDepositActivity fields and
 * routes clicks on back_btn and user_deposit_recharge_btn to its click(View). The two
 * view-prefixed fields exist only so unbind, which may run once, can detach those listeners after
 * clearing the activity's fields.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserDepositActivity_ViewBinding implements Unbinder {
  private UserDepositActivity target;

  private View view2131230824;

  private View view2131232067;

  public UserDepositActivity_ViewBinding(UserDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserDepositActivity_ViewBinding(final UserDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserDeposit = Utils.findRequiredViewAsType(source, R.id.user_deposit_point_text, "field 'tvUserDeposit'", TextView.class);
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_deposit_list_listview, "field 'lvUserAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The recharge button has no field on the activity; a missing id here throws
    // IllegalStateException at bind time.
    view = Utils.findRequiredView(source, R.id.user_deposit_recharge_btn, "method 'click'");
    view2131232067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDepositActivity target = this.target;
    // target is nulled first so a second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserDeposit = null;
    target.lvUserAccount = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131232067.setOnClickListener(null);
    view2131232067 = null;
  }
}
