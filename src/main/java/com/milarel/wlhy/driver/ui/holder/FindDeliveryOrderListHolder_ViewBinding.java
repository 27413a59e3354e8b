/*
 * Connects FindDeliveryOrderListHolder's fields to the child views of a row and later detaches
 * them. The constructor looks up each view by id in source and assigns it to the matching
 * package-private field, so the holder's fields are usable only after this has run. unbind
 * reverses that once. The ids and field types here must agree with the holder's @BindView
 * declarations and with the row layout.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class FindDeliveryOrderListHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null marks the binding as cleared.
   */
  private FindDeliveryOrderListHolder target;

  public FindDeliveryOrderListHolder_ViewBinding(FindDeliveryOrderListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when source has no view with the id or
    // the view has another type. The quoted field name only feeds that message. A layout missing
    // any of these ids therefore fails here, at bind time.
    target.rellayNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_rellay, "field 'rellayNew'", RelativeLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.find_delivery_order_new_text, "field 'tvNew'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvOrderCreateCount = Utils.findRequiredViewAsType(source, R.id.delivery_order_create_count, "field 'tvOrderCreateCount'", TextView.class);
    target.tvOrderSuccessedCount = Utils.findRequiredViewAsType(source, R.id.delivery_order_successed_count, "field 'tvOrderSuccessedCount'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.delivery_order_status_icon, "field 'ivOrderStatus'", ImageView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindDeliveryOrderListHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, since the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to the row's views. After this, setData
    // would hit a null view.
    target.rellayNew = null;
    target.tvNew = null;
    target.rellayItem = null;
    target.ivOwnerIcon = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCargoType = null;
    target.tvCargoWeight = null;
    target.tvCreateDate = null;
    target.tvOrderCreateCount = null;
    target.tvOrderSuccessedCount = null;
    target.ivOrderStatus = null;
    target.btnCall = null;
  }
}
