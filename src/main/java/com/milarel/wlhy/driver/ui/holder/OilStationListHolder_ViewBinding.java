/*
 * Connects the seven views of an oil station row to OilStationListHolder's fields: six TextViews
 * and the RelativeLayout price cover. unbind releases them under Butter Knife's Unbinder contract.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class OilStationListHolder_ViewBinding implements Unbinder {
  private OilStationListHolder target;

  /**
   * Each id must exist under source with the stated class. Otherwise the lookup throws an
   * exception that quotes the field description.
   */
  public OilStationListHolder_ViewBinding(OilStationListHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.oilPrice = Utils.findRequiredViewAsType(source, R.id.oil_price, "field 'oilPrice'", TextView.class);
    target.oilName = Utils.findRequiredViewAsType(source, R.id.oil_type_name, "field 'oilName'", TextView.class);
    target.priceCover = Utils.findRequiredViewAsType(source, R.id.price_cover, "field 'priceCover'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before nulling the fields turns any later unbind call into an
    // IllegalStateException.
    OilStationListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvStop = null;
    target.oilPrice = null;
    target.oilName = null;
    target.priceCover = null;
  }
}
