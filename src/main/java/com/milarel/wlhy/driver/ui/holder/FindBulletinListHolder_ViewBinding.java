/*
 * Binds a FindBulletinListHolder to its card. The constructor finds fourteen views by id in the
 * source view, checks each against its field type and assigns it to the holder, and unbind sets
 * the same fourteen fields back to null. The holder's setData uses these fields, so it must run
 * only after this constructor and before unbind.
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

public class FindBulletinListHolder_ViewBinding implements Unbinder {
  private FindBulletinListHolder target;

  public FindBulletinListHolder_ViewBinding(FindBulletinListHolder target, View source) {
    this.target = target;

    // rellay_item is looked up as a LinearLayout here, matching the holder's field type. The
    // lookup throws if the layout's view is of another type.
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
    // tv_distance fills tvTransDistance, the travel-distance text, while
    // delivery_order_list_distance fills tvDistance. The similar names are easy to swap.
    target.tvTransDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvTransDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    FindBulletinListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws IllegalStateException instead of
    // silently succeeding.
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
