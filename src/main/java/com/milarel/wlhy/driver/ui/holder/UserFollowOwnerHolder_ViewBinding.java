/*
 * Connects a UserFollowOwnerHolder to its row views. The constructor looks up each view by id in
 * the source view and casts it to the declared widget class. unbind nulls those fields and the
 * binding's own holder reference. unbind must follow construction and can run only once.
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

public class UserFollowOwnerHolder_ViewBinding implements Unbinder {
  private UserFollowOwnerHolder target;

  public UserFollowOwnerHolder_ViewBinding(UserFollowOwnerHolder target, View source) {
    this.target = target;

    // These lookups run in a different order from the holder's field declarations. That is
    // harmless because each assignment is independent, but every id must exist with the stated
    // type or the lookup throws.
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_phone, "field 'tvOwnerPhone'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'btnDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFollowOwnerHolder target = this.target;
    // The reference is cleared below, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the row views held by the holder.
    target.ivOwnerIcon = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.ratingBar = null;
    target.rellayItem = null;
    target.btnDelete = null;
  }
}
