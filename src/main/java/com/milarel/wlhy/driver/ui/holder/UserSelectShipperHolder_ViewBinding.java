/*
 * Attaches the shipper selection row's container and shipper name text to a
 * UserSelectShipperHolder by resource id, and clears both fields on unbind.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserSelectShipperHolder_ViewBinding implements Unbinder {
  private UserSelectShipperHolder target;

  public UserSelectShipperHolder_ViewBinding(UserSelectShipperHolder target, View source) {
    this.target = target;

    target.selectItem = Utils.findRequiredViewAsType(source, R.id.select_item, "field 'selectItem'", RelativeLayout.class);
    // The shipperName field is filled from the view with the shipper_company id.
    target.shipperName = Utils.findRequiredViewAsType(source, R.id.shipper_company, "field 'shipperName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSelectShipperHolder target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectItem = null;
    target.shipperName = null;
  }
}
