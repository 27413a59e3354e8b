/*
 * Attaches AddRouteActivity's two area TextViews to its fields and sends clicks on back_btn,
 * commit_btn and both area rows to AddRouteActivity.click. Each clickable view is kept in a field
 * so unbind can remove its listener later. unbind clears the target and every stored view, and it
 * can only run once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class AddRouteActivity_ViewBinding implements Unbinder {
  private AddRouteActivity target;

  private View view2131230824;

  private View view2131231004;

  private View view2131230793;

  private View view2131230795;

  public AddRouteActivity_ViewBinding(AddRouteActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddRouteActivity_ViewBinding(final AddRouteActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this throw, and the quoted text names the field in
    // that error.
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.add_route_starting_area, "field 'tvStartingArea'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.add_route_ending_area, "field 'tvEndingArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    // Every listener passes the tapped view to the same click method, which tells the four buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The end row is bound before the start row; the order has no effect because click switches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.add_route_ending_area_rellay, "method 'click'");
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_route_starting_area_rellay, "method 'click'");
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRouteActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners keeps the activity and these views from holding on to each
    // other after unbinding.
    target.tvStartingArea = null;
    target.tvEndingArea = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
  }
}
