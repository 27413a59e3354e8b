/*
 * Binds a FeedbackHistoryHolder to its row by finding five views by id and assigning them to the
 * holder's fields, and unbinds by nulling them. Its ids match those used for ComplaintListHolder,
 * so both holders can bind to a layout with the same five ids.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class FeedbackHistoryHolder_ViewBinding implements Unbinder {
  private FeedbackHistoryHolder target;

  public FeedbackHistoryHolder_ViewBinding(FeedbackHistoryHolder target, View source) {
    this.target = target;

    target.itemCell = Utils.findRequiredViewAsType(source, R.id.item_cell, "field 'itemCell'", RelativeLayout.class);
    target.complaintType = Utils.findRequiredViewAsType(source, R.id.complaint_type, "field 'complaintType'", TextView.class);
    target.complaintOrderNo = Utils.findRequiredViewAsType(source, R.id.complaint_order_no, "field 'complaintOrderNo'", TextView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", TextView.class);
    target.complaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'complaintTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the null check with
    // IllegalStateException.
    this.target = null;

    target.itemCell = null;
    target.complaintType = null;
    target.complaintOrderNo = null;
    target.complaintContent = null;
    target.complaintTime = null;
  }
}
