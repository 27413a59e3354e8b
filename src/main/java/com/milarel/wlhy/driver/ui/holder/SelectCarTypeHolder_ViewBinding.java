/*
 * Connects a SelectCarTypeHolder to its item layout. The constructor looks up the container and
 * the label by id in the given view and stores them in the holder's fields, and unbind clears them
 * again.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SelectCarTypeHolder_ViewBinding implements Unbinder {
  private SelectCarTypeHolder target;

  public SelectCarTypeHolder_ViewBinding(SelectCarTypeHolder target, View source) {
    this.target = target;

    // The view at rellay_item must be a LinearLayout. A missing view or a view of another type
    // makes this lookup fail, instead of setData failing later.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.select_car_type_item, "field 'tvCarType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCarTypeHolder target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.tvCarType = null;
  }
}
