/*
 * Connects UserBindCompanyHolder's six view fields to the views in its row by id and clears them
 * again in unbind. After unbind the holder no longer references its views, and a second unbind
 * throws IllegalStateException.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserBindCompanyHolder_ViewBinding implements Unbinder {
  private UserBindCompanyHolder target;

  public UserBindCompanyHolder_ViewBinding(UserBindCompanyHolder target, View source) {
    this.target = target;

    // Every field, the order-count view included, is required: a missing id or wrong view type
    // throws, with the field named in the message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.user_bind_company_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_bind_company_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.user_bind_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCarInfo = Utils.findRequiredViewAsType(source, R.id.user_bind_company_car_info, "field 'tvCompanyCarInfo'", TextView.class);
    target.tvCompanyOrderCount = Utils.findRequiredViewAsType(source, R.id.user_bind_company_order_count, "field 'tvCompanyOrderCount'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserBindCompanyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the null check above marks the
    // bindings as spent.
    this.target = null;

    target.ivIcon = null;
    target.ratingBar = null;
    target.tvCompanyName = null;
    target.tvCompanyCarInfo = null;
    target.tvCompanyOrderCount = null;
    target.rellayItem = null;
  }
}
