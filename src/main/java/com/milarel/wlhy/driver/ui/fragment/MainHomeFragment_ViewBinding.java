/*
 * Connects MainHomeFragment to its inflated layout: the constructor looks up each view by id,
 * stores it in the fragment's matching field and gives five views a click listener that forwards
 * to click, and unbind reverses all of it. The fragment fields written here must not be private,
 * and each clickable view is also kept in this class so its listener can be removed on unbind.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  private View viewRouteCount;

  private View viewOrderCount;

  private View viewScan;

  private View viewNotification;

  private View viewVerify;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain every id used here.
   */
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_user_route_count, "field 'tvRouteCount' and method 'click'");
    target.tvRouteCount = Utils.castView(view, R.id.home_user_route_count, "field 'tvRouteCount'", TextView.class);
    viewRouteCount = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_delivery_order_count, "field 'tvOrderCount' and method 'click'");
    target.tvOrderCount = Utils.castView(view, R.id.home_delivery_order_count, "field 'tvOrderCount'", TextView.class);
    viewOrderCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivMessageRed = Utils.findRequiredViewAsType(source, R.id.main_message_red_icon, "field 'ivMessageRed'", ImageView.class);
    target.rellayVerify = Utils.findRequiredViewAsType(source, R.id.delivery_order_verify_rellay, "field 'rellayVerify'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'btnScan' and method 'click'");
    target.btnScan = Utils.castView(view, R.id.scan_btn, "field 'btnScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The notification and verify buttons have no field in the fragment; they are looked up only
    // to receive a listener.
    view = Utils.findRequiredView(source, R.id.notification_btn, "method 'click'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_verify_btn, "method 'click'");
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the fragment no longer holds these views, and any later use of the fields sees
    // null.
    target.refreshLayout = null;
    target.refreshLayout2 = null;
    target.lvOrderList2 = null;
    target.tvRouteCount = null;
    target.tvOrderCount = null;
    target.ivMessageRed = null;
    target.rellayVerify = null;
    target.btnScan = null;

    // Listeners are removed so the views no longer reference the fragment through them.
    viewRouteCount.setOnClickListener(null);
    viewRouteCount = null;
    viewOrderCount.setOnClickListener(null);
    viewOrderCount = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
  }
}
