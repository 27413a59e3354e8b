/*
 * Connects CommentListActivity to its layout by looking up each bound view under a root view and
 * storing it in the activity's field. Clicks on the three tab views and the back button all go to
 * the activity's click(View). unbind reverses this by clearing the fields and listeners, and it
 * may run only once per binding.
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

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View viewOrderSection1;

  private View viewOrderSection2;

  private View viewOrderSection3;

  private View viewBackBtn;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the activity window's decor view as the root to search, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is not found, so a
    // layout missing one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.order_section1, "field 'orderSection1' and method 'click'");
    target.orderSection1 = Utils.castView(view, R.id.order_section1, "field 'orderSection1'", TextView.class);
    viewOrderSection1 = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being dispatched on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_section2, "field 'orderSection2' and method 'click'");
    target.orderSection2 = Utils.castView(view, R.id.order_section2, "field 'orderSection2'", TextView.class);
    viewOrderSection2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_section3, "field 'orderSection3' and method 'click'");
    target.orderSection3 = Utils.castView(view, R.id.order_section3, "field 'orderSection3'", TextView.class);
    viewOrderSection3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The refresh layout and the list are bound as fields only, with no click handling.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
    // The back button has no field; its view is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // target is nulled on the first call, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSection1 = null;
    target.orderSection2 = null;
    target.orderSection3 = null;
    target.refreshLayout = null;
    target.lvOrderList = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    viewOrderSection1.setOnClickListener(null);
    viewOrderSection1 = null;
    viewOrderSection2.setOnClickListener(null);
    viewOrderSection2 = null;
    viewOrderSection3.setOnClickListener(null);
    viewOrderSection3 = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
