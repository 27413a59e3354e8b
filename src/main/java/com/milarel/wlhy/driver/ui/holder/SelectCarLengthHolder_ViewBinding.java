/*
 * Binds the row container and the car length text view of a SelectCarLengthHolder and clears both
 * in unbind, which throws if it is called a second time.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SelectCarLengthHolder_ViewBinding implements Unbinder {
  private SelectCarLengthHolder target;

  /**
   * A missing id, or a view under source that is not of the stated class, makes the lookup throw
   * with the quoted field name.
   */
  public SelectCarLengthHolder_ViewBinding(SelectCarLengthHolder target, View source) {
    this.target = target;

    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.select_car_type_item, "field 'tvCarType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCarLengthHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvCarType = null;
  }
}
