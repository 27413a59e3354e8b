/*
 * Wires a MainWalletFragment to its inflated layout. The constructor looks up each required view
 * in source and stores seventeen of them in the fragment's fields. It also attaches a debounced
 * click listener to twelve views, and each listener forwards the click to the fragment's single
 * btnClicked handler. The binder keeps its own reference to every clickable view so that unbind
 * can later clear the fragment's fields and detach those listeners. The constructor runs once with
 * the inflated root, and unbind may follow at most once, because a second call throws.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class MainWalletFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainWalletFragment target;

  /**
   * Each view field below holds a clickable view only so that unbind can remove its listener.
   * Seven of them back views that have no matching field in the fragment.
   */
  private View view7f0800b1;

  private View view7f0803b7;

  private View view7f0800ba;

  private View view7f0803b6;

  private View view7f0803d3;

  private View view7f0803cf;

  private View view7f0802b4;

  private View view7f080090;

  private View view7f080088;

  private View view7f0802b7;

  private View view7f0802b2;

  private View view7f0802b3;

  public MainWalletFragment_ViewBinding(final MainWalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description is what appears in that error message.
    target.tvPayed = Utils.findRequiredViewAsType(source, R.id.tv_amount_payed, "field 'tvPayed'", TextView.class);
    target.tvPaying = Utils.findRequiredViewAsType(source, R.id.tv_amount_pending, "field 'tvPaying'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvAuthed = Utils.findRequiredViewAsType(source, R.id.tv_recommand_authed, "field 'tvAuthed'", TextView.class);
    target.tvUnauth = Utils.findRequiredViewAsType(source, R.id.tv_recommand_unauth, "field 'tvUnauth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. castView
    // then checks its type before it is stored, so the stored field and the listener share the
    // same instance.
    view = Utils.findRequiredView(source, R.id.btn_recommand_gift, "field 'ivRecommand' and method 'btnClicked'");
    target.ivRecommand = Utils.castView(view, R.id.btn_recommand_gift, "field 'ivRecommand'", SimpleDraweeView.class);
    view7f0800b1 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // and otherwise calls doClick. Every listener here passes the clicked view on, so btnClicked
    // has to tell the twelve sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.tvWeek2 = Utils.findRequiredViewAsType(source, R.id.tv_week2, "field 'tvWeek2'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_tab, "field 'btnTab' and method 'btnClicked'");
    target.btnTab = Utils.castView(view, R.id.btn_tab, "field 'btnTab'", ImageView.class);
    view7f0800ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.llTab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
    target.llTab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bill_detail, "field 'rlBillDetail' and method 'btnClicked'");
    target.rlBillDetail = Utils.castView(view, R.id.rl_bill_detail, "field 'rlBillDetail'", RelativeLayout.class);
    view7f0803b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommand_detail, "field 'rlRecommandDetail' and method 'btnClicked'");
    target.rlRecommandDetail = Utils.castView(view, R.id.rl_recommand_detail, "field 'rlRecommandDetail'", RelativeLayout.class);
    view7f0803d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_list, "field 'rlOrderList' and method 'btnClicked'");
    target.rlOrderList = Utils.castView(view, R.id.rl_order_list, "field 'rlOrderList'", RelativeLayout.class);
    view7f0803cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // From here on the views are click targets only. The fragment gets no field for them, and the
    // binder's own reference is the only one kept for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'btnClicked'");
    view7f0803b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pending, "method 'btnClicked'");
    view7f0802b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'btnClicked'");
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chargeout, "method 'btnClicked'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommand, "method 'btnClicked'");
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payed, "method 'btnClicked'");
    view7f0802b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paying, "method 'btnClicked'");
    view7f0802b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainWalletFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything means any later unbind fails fast. The clearing
    // below carries on with the local copy.
    this.target = null;

    // Clearing the fragment's view fields stops it from holding on to the old view tree after
    // unbinding.
    target.tvPayed = null;
    target.tvPaying = null;
    target.tvBalance = null;
    target.tvAuthed = null;
    target.tvUnauth = null;
    target.tvWeek = null;
    target.ivArrow = null;
    target.tvRecommand = null;
    target.ivRecommand = null;
    target.tvWeek2 = null;
    target.ivArrow2 = null;
    target.btnTab = null;
    target.llTab1 = null;
    target.llTab2 = null;
    target.rlBillDetail = null;
    target.rlRecommandDetail = null;
    target.rlOrderList = null;

    // Each anonymous listener captures the fragment, so leaving them attached would keep the
    // fragment reachable from these views for as long as the views live.
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800ba.setOnClickListener(null);
    view7f0800ba = null;
    view7f0803b7.setOnClickListener(null);
    view7f0803b7 = null;
    view7f0803d3.setOnClickListener(null);
    view7f0803d3 = null;
    view7f0803cf.setOnClickListener(null);
    view7f0803cf = null;
    view7f0803b6.setOnClickListener(null);
    view7f0803b6 = null;
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f0802b2.setOnClickListener(null);
    view7f0802b2 = null;
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
  }
}
