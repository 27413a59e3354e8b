/*
 * Binds TransferPaymentActivity's views and clicks. Three plain fields are looked up by id; the
 * two tab text views are both stored in fields and given click listeners; the back and commit
 * buttons only get listeners. Every listener is debounced and forwards to the activity's single
 * click(View), which dispatches on the view id. The four clickable views are kept so unbind() can
 * detach their listeners after nulling the five view fields, and a second unbind() throws.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class TransferPaymentActivity_ViewBinding implements Unbinder {
  private TransferPaymentActivity target;

  /**
   * The first tab's view, kept for unbind(); the next three fields hold the second tab, back and
   * commit.
   */
  private View view7f08053d;

  private View view7f08053e;

  private View view7f080068;

  private View view7f08011c;

  public TransferPaymentActivity_ViewBinding(TransferPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferPaymentActivity_ViewBinding(final TransferPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.transfer_payment_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.transfer_payment_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.etPaymentPrice = Utils.findRequiredViewAsType(source, R.id.transfer_payment_price, "field 'etPaymentPrice'", EditText.class);
    // Each tab is found once as a plain View for the listener and then cast to TextView for the
    // field, so one lookup serves both bindings; castView throws with the quoted description if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.user_delivery_order_tab1, "field 'btnTab1'", TextView.class);
    view7f08053d = view;
    // Reaches click(), where this tab selects type "1" through changeOrderStatus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_delivery_order_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.user_delivery_order_tab2, "field 'btnTab2'", TextView.class);
    view7f08053e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Commit goes through the same debouncing, so rapid repeat taps are suppressed before they
    // reach payTransfer.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view7f08011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransferPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopPhone = null;
    target.etPaymentPrice = null;
    target.btnTab1 = null;
    target.btnTab2 = null;

    // Listeners are detached after the fields are cleared; neither step reads what the other
    // clears, so the order between them does not matter.
    view7f08053d.setOnClickListener(null);
    view7f08053d = null;
    view7f08053e.setOnClickListener(null);
    view7f08053e = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
  }
}
