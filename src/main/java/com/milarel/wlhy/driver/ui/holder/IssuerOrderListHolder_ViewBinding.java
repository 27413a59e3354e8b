/*
 * Wires an IssuerOrderListHolder to the views of one list row and later detaches it, following
 * Butter Knife's Unbinder contract. The constructor looks up fourteen views under the given source
 * view by resource id, casts each one to its declared widget type and stores it straight into the
 * holder's fields. unbind reverses this by setting the same fields to null. Create one instance
 * per holder and row view, and call unbind at most once.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class IssuerOrderListHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private IssuerOrderListHolder target;

  /**
   * A lookup throws an exception carrying the quoted field description if its id is absent under
   * source or the view is not of the named class. The row layout must therefore contain every one
   * of these ids, each with the matching widget type.
   */
  public IssuerOrderListHolder_ViewBinding(IssuerOrderListHolder target, View source) {
    this.target = target;

    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_distance, "field 'tvDistance'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_company, "field 'tvCompany'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_load_time, "field 'tvLoadTime'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
    // tvTransDistance reads the tv_distance id, while tvDistance above reads
    // delivery_order_list_distance, so they are two separate views.
    target.tvTransDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvTransDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the holder is touched, so a repeated call
    // throws instead of nulling the fields twice.
    IssuerOrderListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.ivOwnerIcon = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCargoType = null;
    target.tvCargoWeight = null;
    target.tvCreateDate = null;
    target.tvDistance = null;
    target.tvCompany = null;
    target.tvLoadTime = null;
    target.btnCall = null;
    target.tvTransDistance = null;
  }
}
