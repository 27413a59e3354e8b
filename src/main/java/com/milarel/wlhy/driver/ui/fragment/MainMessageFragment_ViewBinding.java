/*
 * Connects MainMessageFragment to its layout. The constructor copies three content texts and three
 * dot views into the fragment's fields, and gives four message buttons a debounced click listener
 * that calls btnClicked. It keeps the four button views so that unbind can detach their listeners;
 * unbind also clears the fragment's fields.
 */
package com.milarel.wlhy.driver.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

/**
 * Binds the message overview rows from source and sends their clicks to btnClicked().
 */
public class MainMessageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the binding as already cleared.
   */
  private MainMessageFragment target;

  private View btnOrderMessageView;

  private View btnChargeinMessageView;

  private View btnNotifyMessageView;

  private View btnGeniusView;

  public MainMessageFragment_ViewBinding(final MainMessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or the view is not a TextView; the
    // description string names the field in that error.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvOrder'", TextView.class);
    target.tvChargeIn = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvChargeIn'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvNotify'", TextView.class);
    target.orderDot = Utils.findRequiredView(source, R.id.v_dot1, "field 'orderDot'");
    target.chargeInDot = Utils.findRequiredView(source, R.id.v_dot2, "field 'chargeInDot'");
    target.notifyDot = Utils.findRequiredView(source, R.id.v_dot3, "field 'notifyDot'");
    view = Utils.findRequiredView(source, R.id.btn_order_message, "method 'btnClicked'");
    btnOrderMessageView = view;
    // The debouncing listener ignores a second tap that arrives before the current click has been
    // handed off, so a quick double tap reaches btnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chargein_message, "method 'btnClicked'");
    btnChargeinMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_message, "method 'btnClicked'");
    btnNotifyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
    btnGeniusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMessageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvChargeIn = null;
    target.tvNotify = null;
    target.orderDot = null;
    target.chargeInDot = null;
    target.notifyDot = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment through them.
    btnOrderMessageView.setOnClickListener(null);
    btnOrderMessageView = null;
    btnChargeinMessageView.setOnClickListener(null);
    btnChargeinMessageView = null;
    btnNotifyMessageView.setOnClickListener(null);
    btnNotifyMessageView = null;
    btnGeniusView.setOnClickListener(null);
    btnGeniusView = null;
  }
}
