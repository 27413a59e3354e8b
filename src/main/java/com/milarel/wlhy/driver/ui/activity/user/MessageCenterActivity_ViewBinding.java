/*
 * Sets MessageCenterActivity's three dot views and three text views from a source view. It
 * attaches one debouncing click listener to each of the five buttons, and all of them forward to
 * btnClicked. Each button view is kept in its own field so unbind can detach its listener later.
 * unbind clears the target's view fields and every listener, and throws if called a second time.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * These five fields hold the clicked views in binding order: order message, charge-in message,
   * notify message, genius, back.
   */
  private View view2131230888;

  private View view2131230855;

  private View view2131230884;

  private View view2131230872;

  private View view2131230824;

  /**
   * Searches under the window's decor view, so this must run after the content layout is set.
   */
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // The dots use findRequiredView without a cast because their fields are declared as View.
    // Every lookup here throws if its id is missing.
    target.orderDot = Utils.findRequiredView(source, R.id.v_dot1, "field 'orderDot'");
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvOrder'", TextView.class);
    target.chargeInDot = Utils.findRequiredView(source, R.id.v_dot2, "field 'chargeInDot'");
    target.tvChargeIn = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvChargeIn'", TextView.class);
    target.notifyDot = Utils.findRequiredView(source, R.id.v_dot3, "field 'notifyDot'");
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvNotify'", TextView.class);
    // One local variable is reused for each button; the field copy is the reference unbind later
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_order_message, "method 'btnClicked'");
    view2131230888 = view;
    // The debouncing listener suppresses rapid repeated taps, so a quick double tap does not run
    // btnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chargein_message, "method 'btnClicked'");
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notify_message, "method 'btnClicked'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'btnClicked'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // target also acts as the bound flag; null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDot = null;
    target.tvOrder = null;
    target.chargeInDot = null;
    target.tvChargeIn = null;
    target.notifyDot = null;
    target.tvNotify = null;

    // Detaching each listener ensures the button views no longer hold references back to the
    // activity.
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
