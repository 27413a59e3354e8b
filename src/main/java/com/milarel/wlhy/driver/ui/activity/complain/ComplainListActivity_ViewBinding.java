/*
 * Binds ComplainListActivity's two tab labels, its refresh layout and its list to the layout, and
 * sends taps on both tabs and the back button to the activity's click method. The three clickable
 * views are kept in fields so unbind can remove their listeners after clearing the target's view
 * fields.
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

public class ComplainListActivity_ViewBinding implements Unbinder {
  private ComplainListActivity target;

  private View view7f08032b;

  private View view7f08032c;

  private View view7f080068;

  /**
   * Searches for the views from the window's decor view.
   */
  public ComplainListActivity_ViewBinding(ComplainListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainListActivity_ViewBinding(final ComplainListActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is looked up once, cast to TextView for its field, and given a debounced listener
    // that forwards to click, which maps the id to showTab.
    view = Utils.findRequiredView(source, R.id.order_section1, "field 'orderSection1' and method 'click'");
    target.orderSection1 = Utils.castView(view, R.id.order_section1, "field 'orderSection1'", TextView.class);
    view7f08032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_section2, "field 'orderSection2' and method 'click'");
    target.orderSection2 = Utils.castView(view, R.id.order_section2, "field 'orderSection2'", TextView.class);
    view7f08032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These lookups throw with the quoted field name if the id is missing or the view is of
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview, "field 'lvOrderList'", RecyclerView.class);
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
    ComplainListActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSection1 = null;
    target.orderSection2 = null;
    target.refreshLayout = null;
    target.lvOrderList = null;

    view7f08032b.setOnClickListener(null);
    view7f08032b = null;
    view7f08032c.setOnClickListener(null);
    view7f08032c = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
