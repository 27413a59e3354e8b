/*
 * Binds a DemandDriverListHolder to its row. The constructor looks up seven views by id in the
 * source view, checks each against its field's type and assigns it to the holder, and unbind
 * releases them. ButterKnife's findRequiredViewAsType throws if an id is missing or the view has
 * another type, so the layout must contain all seven ids.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class DemandDriverListHolder_ViewBinding implements Unbinder {
  private DemandDriverListHolder target;

  public DemandDriverListHolder_ViewBinding(DemandDriverListHolder target, View source) {
    this.target = target;

    target.ivDriverIcon = Utils.findRequiredViewAsType(source, R.id.find_driver_list_icon, "field 'ivDriverIcon'", SimpleDraweeView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.find_driver_list_name, "field 'tvDriverName'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.find_driver_list_car_info, "field 'tvCarInfo'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.find_driver_list_order_count, "field 'tvOrderCount'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.find_driver_list_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.find_driver_list_call_btn, "field 'btnCall'", ImageView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DemandDriverListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind hit the check above and
    // throw instead of running again.
    this.target = null;

    target.ivDriverIcon = null;
    target.tvDriverName = null;
    target.tvCarInfo = null;
    target.tvOrderCount = null;
    target.ratingBar = null;
    target.btnCall = null;
    target.rellayItem = null;
  }
}
