/*
 * Binds a StartComplainActivity's title, refresh layout and order RecyclerView into its fields. It
 * also wires the back, no-order and complaint-list views to the activity's click method through
 * debounced listeners. unbind sets those three fields to null, which the activity's onResume
 * checks for, and detaches all three listeners; it may run only once.
 */
package com.milarel.wlhy.driver.ui.activity.complain;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class StartComplainActivity_ViewBinding implements Unbinder {
  private StartComplainActivity target;

  private View backBtnView;

  private View complainNoOrderView;

  private View complaintListView;

  public StartComplainActivity_ViewBinding(StartComplainActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  public StartComplainActivity_ViewBinding(final StartComplainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // A missing id, or a view of another type, throws here with the field named in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.complaint_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.compliant_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // All three listeners pass the tapped view to the same click method, which switches on the
    // view's id.
    view = Utils.findRequiredView(source, R.id.complain_no_order, "method 'click'");
    complainNoOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_list, "method 'click'");
    complaintListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartComplainActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.lvOrderList = null;

    // Detaching the listeners drops their references to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    complainNoOrderView.setOnClickListener(null);
    complainNoOrderView = null;
    complaintListView.setOnClickListener(null);
    complaintListView = null;
  }
}
