/*
 * Binds SelectPaymentMethodActivity's annotated view fields and sends clicks from five views to
 * its click method; unbind undoes both. The constructor looks up each view under the source root,
 * failing if it is missing or has the wrong type. It keeps each click source in a field so unbind
 * can detach its listener. DebouncingOnClickListener filters rapid repeat clicks before calling
 * click.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class SelectPaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private SelectPaymentMethodActivity target;

  /**
   * Each view field keeps a click source so unbind can remove its listener later.
   */
  private View view2131755231;

  private View view2131755232;

  private View view2131755230;

  private View view2131755235;

  private View view2131755236;

  public SelectPaymentMethodActivity_ViewBinding(SelectPaymentMethodActivity target) {
    // Uses the window's decor view as the lookup root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPaymentMethodActivity_ViewBinding(final SelectPaymentMethodActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description if the view is absent or not an EditText.
    target.etPaymentPrice = Utils.findRequiredViewAsType(source, R.id.select_payment2_price, "field 'etPaymentPrice'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.select_payment1_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.select_payment1_bank_no, "field 'tvBankNo'", TextView.class);
    // Each tab is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.select_payment1_tab1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.select_payment1_tab1, "field 'btnTab1'", TextView.class);
    view2131755235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment1_tab2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.select_payment1_tab2, "field 'btnTab2'", TextView.class);
    view2131755236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.linlayTab = Utils.findRequiredViewAsType(source, R.id.select_payment_tab_linlay, "field 'linlayTab'", LinearLayout.class);
    target.linlayPayment1 = Utils.findRequiredViewAsType(source, R.id.select_payment1_linlay, "field 'linlayPayment1'", LinearLayout.class);
    target.linlayPayment2 = Utils.findRequiredViewAsType(source, R.id.select_payment2_linlay, "field 'linlayPayment2'", LinearLayout.class);
    // The back button and the two payment rows are click sources only, with no target field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment_method_weixin_rellay, "method 'click'");
    view2131755232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_payment_method_alipay_rellay, "method 'click'");
    view2131755230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPaymentMethodActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPaymentPrice = null;
    target.tvBankName = null;
    target.tvBankNo = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.linlayTab = null;
    target.linlayPayment1 = null;
    target.linlayPayment2 = null;

    // Clearing listeners drops the anonymous listeners, which hold references to the target.
    view2131755235.setOnClickListener(null);
    view2131755235 = null;
    view2131755236.setOnClickListener(null);
    view2131755236 = null;
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755232.setOnClickListener(null);
    view2131755232 = null;
    view2131755230.setOnClickListener(null);
    view2131755230 = null;
  }
}
