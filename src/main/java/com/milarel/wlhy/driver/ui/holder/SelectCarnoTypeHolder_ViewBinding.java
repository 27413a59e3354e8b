/*
 * Connects a SelectCarnoTypeHolder to its cell layout. The constructor finds the label and the
 * RelativeLayout container by id in the source view and assigns them to the holder, and unbind
 * sets both fields back to null.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SelectCarnoTypeHolder_ViewBinding implements Unbinder {
  private SelectCarnoTypeHolder target;

  public SelectCarnoTypeHolder_ViewBinding(SelectCarnoTypeHolder target, View source) {
    this.target = target;

    target.tvCarnoType = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_carno_type, "field 'tvCarnoType'", TextView.class);
    // Binding fails at this point if either id is missing from the source view or its view has
    // another type.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectCarnoTypeHolder target = this.target;
    // Guards against a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarnoType = null;
    target.rellayItem = null;
  }
}
