/*
 * Connects a SortOrderItemHolder to its layout. The constructor finds the tv_value TextView in the
 * source view and stores it in the holder, and unbind clears it.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SortOrderItemHolder_ViewBinding implements Unbinder {
  private SortOrderItemHolder target;

  public SortOrderItemHolder_ViewBinding(SortOrderItemHolder target, View source) {
    this.target = target;

    // Fails at bind time if tv_value is absent or is not a TextView.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SortOrderItemHolder target = this.target;
    // Throws on a repeat unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
  }
}
