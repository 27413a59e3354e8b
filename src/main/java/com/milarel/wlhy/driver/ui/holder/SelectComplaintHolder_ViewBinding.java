/*
 * Connects a SelectComplaintHolder to its item layout. The constructor finds the LinearLayout
 * container and the label by id in the source view and stores them in the holder, and unbind nulls
 * both fields.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SelectComplaintHolder_ViewBinding implements Unbinder {
  private SelectComplaintHolder target;

  public SelectComplaintHolder_ViewBinding(SelectComplaintHolder target, View source) {
    this.target = target;

    // rellay_item must resolve to a LinearLayout and select_car_type_item to a TextView, or the
    // lookup fails when the holder is created.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.select_car_type_item, "field 'tvCarType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectComplaintHolder target = this.target;
    // A second unbind throws, because target becomes null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvCarType = null;
  }
}
