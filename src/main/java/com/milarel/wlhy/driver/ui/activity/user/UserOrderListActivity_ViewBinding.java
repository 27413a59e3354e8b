/*
 * Binds the views of UserOrderListActivity from its layout and routes their clicks to the
 * activity. The constructor looks up each required view by id, casts it, and stores it in the
 * activity's fields. Eleven clickable views (four delivery tabs, the carry date, five bulletin
 * tabs and the back button) get a debouncing listener that forwards to the single target.click
 * method. Those views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind can succeed only once; a second call throws.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class UserOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserOrderListActivity target;

  /**
   * This and the other View fields below hold each clickable view only so that unbind can remove
   * its listener; they are not read anywhere else.
   */
  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  private View carryDateView;

  private View bulletinTab1View;

  private View bulletinTab2View;

  private View bulletinTab3View;

  private View bulletinTab4View;

  private View bulletinTab5View;

  private View backBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups below fail.
   */
  public UserOrderListActivity_ViewBinding(UserOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's required lookups throw if an id is absent or the view has the wrong type. The
   * quoted string appears only in that error, naming the field or method that needed the view.
   */
  public UserOrderListActivity_ViewBinding(final UserOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in a single call.
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.user_order_listview, "field 'lvOrderList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    // For a view that is both a field and a click target, lookup and cast are split so the same
    // View instance goes into the activity field and into tab1View.
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.user_delivery_order_tab1, "field 'btnTab1'", TextView.class);
    tab1View = view;
    // Butter Knife's debouncing listener drops further clicks that arrive before the main thread
    // re-enables it, so a quick double tap on any debounced view dispatches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same click method, so the activity must tell them
        // apart by view id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.user_delivery_order_tab2, "field 'btnTab2'", TextView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab3, "field 'btnTab3' and method 'click'");
    target.btnTab3 = Utils.castView(view, R.id.user_delivery_order_tab3, "field 'btnTab3'", TextView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab4, "field 'btnTab4' and method 'click'");
    target.btnTab4 = Utils.castView(view, R.id.user_delivery_order_tab4, "field 'btnTab4'", TextView.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The carry count is display-only and gets no listener, unlike the carry date just below.
    target.tvCarryCount = Utils.findRequiredViewAsType(source, R.id.order_list_carry_count, "field 'tvCarryCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_list_carry_date, "field 'tvCarryDate' and method 'click'");
    target.tvCarryDate = Utils.castView(view, R.id.order_list_carry_date, "field 'tvCarryDate'", TextView.class);
    carryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These layouts and the second refresh layout and list are bound without listeners.
    target.rellayCarryCount = Utils.findRequiredViewAsType(source, R.id.order_list_carry_count_rellay, "field 'rellayCarryCount'", RelativeLayout.class);
    target.refreshLayout2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_refreshlayout2, "field 'refreshLayout2'", BGARefreshLayout.class);
    target.lvOrderList2 = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_listview2, "field 'lvOrderList2'", RecyclerView.class);
    target.linlayOrder1 = Utils.findRequiredViewAsType(source, R.id.user_order_linlay1, "field 'linlayOrder1'", LinearLayout.class);
    target.linlayOrder2 = Utils.findRequiredViewAsType(source, R.id.user_order_linlay2, "field 'linlayOrder2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab1, "field 'btnBulletinTab1' and method 'click'");
    target.btnBulletinTab1 = Utils.castView(view, R.id.user_bulletin_order_tab1, "field 'btnBulletinTab1'", TextView.class);
    bulletinTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab2, "field 'btnBulletinTab2' and method 'click'");
    target.btnBulletinTab2 = Utils.castView(view, R.id.user_bulletin_order_tab2, "field 'btnBulletinTab2'", TextView.class);
    bulletinTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab3, "field 'btnBulletinTab3' and method 'click'");
    target.btnBulletinTab3 = Utils.castView(view, R.id.user_bulletin_order_tab3, "field 'btnBulletinTab3'", TextView.class);
    bulletinTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab4, "field 'btnBulletinTab4' and method 'click'");
    target.btnBulletinTab4 = Utils.castView(view, R.id.user_bulletin_order_tab4, "field 'btnBulletinTab4'", TextView.class);
    bulletinTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bulletin_order_tab5, "field 'btnBulletinTab5' and method 'click'");
    target.btnBulletinTab5 = Utils.castView(view, R.id.user_bulletin_order_tab5, "field 'btnBulletinTab5'", TextView.class);
    bulletinTab5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back button feeds no activity field and is bound only for its click, so backBtnView is
    // the only reference this object keeps to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before anything else, so the rest of this
    // method still works on the activity while any later call hits the exception.
    UserOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's injected fields are null, so code that touches them after
    // unbind gets a NullPointerException.
    target.lvOrderList = null;
    target.refreshLayout = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;
    target.btnTab4 = null;
    target.tvCarryCount = null;
    target.tvCarryDate = null;
    target.rellayCarryCount = null;
    target.refreshLayout2 = null;
    target.lvOrderList2 = null;
    target.linlayOrder1 = null;
    target.linlayOrder2 = null;
    target.btnBulletinTab1 = null;
    target.btnBulletinTab2 = null;
    target.btnBulletinTab3 = null;
    target.btnBulletinTab4 = null;
    target.btnBulletinTab5 = null;

    // Removing each listener stops the view from keeping the anonymous listener, and through it
    // the activity, reachable.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    carryDateView.setOnClickListener(null);
    carryDateView = null;
    bulletinTab1View.setOnClickListener(null);
    bulletinTab1View = null;
    bulletinTab2View.setOnClickListener(null);
    bulletinTab2View = null;
    bulletinTab3View.setOnClickListener(null);
    bulletinTab3View = null;
    bulletinTab4View.setOnClickListener(null);
    bulletinTab4View = null;
    bulletinTab5View.setOnClickListener(null);
    bulletinTab5View = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
