/*
 * Connects ComplainActivity to its layout by finding each bound view under a root view and storing
 * it in the activity's field. Clicks on the image, back and submit views are routed to the
 * activity's click(View). unbind undoes this once, clearing every field and listener it set.
 */
package com.milarel.wlhy.driver.ui.activity.complain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  private View viewComplaintCommit;

  private View viewComplaintImg;

  private View viewBackBtn;

  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Binds against the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.etComplaint = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etComplaint'", TextView.class);
    // The image view is both a field and a click source, so it is looked up once, then cast, then
    // kept in viewComplaintImg for unbind.
    view = Utils.findRequiredView(source, R.id.complaint_img, "field 'complaintImg' and method 'click'");
    target.complaintImg = Utils.castView(view, R.id.complaint_img, "field 'complaintImg'", SimpleDraweeView.class);
    viewComplaintImg = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The route summary views, the type grid and the order container are fields only and get no
    // listener.
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.complaintList = Utils.findRequiredViewAsType(source, R.id.select_complaint_listview, "field 'complaintList'", RecyclerView.class);
    target.combineOrder = Utils.findRequiredViewAsType(source, R.id.combine_order, "field 'combineOrder'", LinearLayout.class);
    // Back and submit have no field; their views are kept only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_commit, "method 'click'");
    viewComplaintCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainActivity target = this.target;
    // The first call nulls target, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etComplaint = null;
    target.complaintImg = null;
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.complaintList = null;
    target.combineOrder = null;

    // Clearing the listeners removes the views' references to the anonymous listeners that point
    // back to the activity.
    viewComplaintImg.setOnClickListener(null);
    viewComplaintImg = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewComplaintCommit.setOnClickListener(null);
    viewComplaintCommit = null;
  }
}
