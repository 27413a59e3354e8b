/*
 * Attaches the four row views that NotificationListHolder uses to its fields and detaches them
 * again through Butter Knife's Unbinder. unbind may run once; a second call throws.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class NotificationListHolder_ViewBinding implements Unbinder {
  private NotificationListHolder target;

  /**
   * Every lookup is required. A missing id, or a view of another class under source, raises an
   * exception that names the field.
   */
  public NotificationListHolder_ViewBinding(NotificationListHolder target, View source) {
    this.target = target;

    target.tvNotificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_list_title, "field 'tvNotificationTitle'", TextView.class);
    target.tvNotificationDetail = Utils.findRequiredViewAsType(source, R.id.notification_list_text, "field 'tvNotificationDetail'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.notification_list_time, "field 'tvCreateTime'", TextView.class);
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvNotificationTitle = null;
    target.tvNotificationDetail = null;
    target.tvCreateTime = null;
    target.rellayItem = null;
  }
}
