/*
 * Connects a ComplaintListHolder to its item layout. The constructor finds five views by id in the
 * source view and stores them in the holder's fields, and unbind later clears them. The holder's
 * fields stay null until this constructor runs, and unbind may be called only once per binding.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class ComplaintListHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value marks the binding as already cleared.
   */
  private ComplaintListHolder target;

  public ComplaintListHolder_ViewBinding(ComplaintListHolder target, View source) {
    this.target = target;

    target.itemCell = Utils.findRequiredViewAsType(source, R.id.item_cell, "field 'itemCell'", RelativeLayout.class);
    target.complaintType = Utils.findRequiredViewAsType(source, R.id.complaint_type, "field 'complaintType'", TextView.class);
    target.complaintOrderNo = Utils.findRequiredViewAsType(source, R.id.complaint_order_no, "field 'complaintOrderNo'", TextView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", TextView.class);
    target.complaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'complaintTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCell = null;
    target.complaintType = null;
    target.complaintOrderNo = null;
    target.complaintContent = null;
    target.complaintTime = null;
  }
}
