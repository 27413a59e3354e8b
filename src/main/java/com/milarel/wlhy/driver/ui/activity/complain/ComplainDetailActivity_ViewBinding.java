/*
 * Connects ComplainDetailActivity's annotated fields to views in its layout and routes taps on the
 * image and the back button to its click method. The constructor looks up each view by id, casts
 * it to the field's type, and keeps the two clickable views so unbind can detach their listeners.
 * unbind clears the target reference, every bound field and both listeners, and it may run only
 * once.
 */
package com.milarel.wlhy.driver.ui.activity.complain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class ComplainDetailActivity_ViewBinding implements Unbinder {
  private ComplainDetailActivity target;

  private View view7f080120;

  private View view7f080068;

  /**
   * Uses the window's decor view as the search root, so the views must be in the activity's
   * content layout.
   */
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // missing or the view has another type. The layout must therefore keep every id listed here.
    target.complaintType = Utils.findRequiredViewAsType(source, R.id.complaint_type, "field 'complaintType'", TextView.class);
    target.startTag = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'startTag'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.complaint_order_no, "field 'orderNo'", TextView.class);
    target.startAddress = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'startAddress'", TextView.class);
    target.endTag = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'endTag'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'endAddress'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'distance'", TextView.class);
    target.complaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'complaintContent'", TextView.class);
    target.complaintImgView = Utils.findRequiredViewAsType(source, R.id.complaint_img_view, "field 'complaintImgView'", RelativeLayout.class);
    // The image is both a bound field and a click source, so it is looked up once, cast, and kept
    // in view7f080120.
    view = Utils.findRequiredView(source, R.id.complaint_img, "field 'complaintImg' and method 'click'");
    target.complaintImg = Utils.castView(view, R.id.complaint_img, "field 'complaintImg'", SimpleDraweeView.class);
    view7f080120 = view;
    // The debouncing listener drops repeated taps that arrive before the previous one is handled.
    // It then forwards the view to click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.complaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'complaintTime'", TextView.class);
    target.complaintResultView = Utils.findRequiredViewAsType(source, R.id.complaint_result_view, "field 'complaintResultView'", LinearLayout.class);
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'resultContent'", TextView.class);
    target.resultTime = Utils.findRequiredViewAsType(source, R.id.result_time, "field 'resultTime'", TextView.class);
    // The back button has no field, only a click binding, so it is stored in view7f080068 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintType = null;
    target.startTag = null;
    target.orderNo = null;
    target.startAddress = null;
    target.endTag = null;
    target.endAddress = null;
    target.distance = null;
    target.complaintContent = null;
    target.complaintImgView = null;
    target.complaintImg = null;
    target.complaintTime = null;
    target.complaintResultView = null;
    target.resultContent = null;
    target.resultTime = null;

    // Listeners are removed so these views no longer hold a reference back to the activity.
    view7f080120.setOnClickListener(null);
    view7f080120 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
