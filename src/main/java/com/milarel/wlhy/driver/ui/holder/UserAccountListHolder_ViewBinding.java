/*
 * Connects a UserAccountListHolder to its row layout. The constructor finds seven views by id in
 * the source view (the container, four text views, the status icon and the transaction-number
 * label) and assigns each to its holder field. unbind nulls them all again, so the holder stops
 * referencing the row's views.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserAccountListHolder_ViewBinding implements Unbinder {
  private UserAccountListHolder target;

  public UserAccountListHolder_ViewBinding(UserAccountListHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists in the source view and that the view has the
    // requested type, such as RelativeLayout for rellay_item or SimpleDraweeView for the status
    // icon. Binding stops with an error at the first one that fails.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.user_account_list_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_account_list_price, "field 'tvPrice'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.user_account_list_createtime, "field 'tvCreateTime'", TextView.class);
    target.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.user_account_status_icon, "field 'ivStatusIcon'", SimpleDraweeView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.user_account_list_price2, "field 'tvPrice2'", TextView.class);
    target.tvBankno = Utils.findRequiredViewAsType(source, R.id.user_account_list_bankno, "field 'tvBankno'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAccountListHolder target = this.target;
    // unbind is single-use: target becomes null right after this check, so calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.rellayItem = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvCreateTime = null;
    target.ivStatusIcon = null;
    target.tvPrice2 = null;
    target.tvBankno = null;
  }
}
