/*
 * Connects OilPaymentActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id in the source view, which by default is the activity's decor view, casts
 * it and assigns it to the activity. Five clickable views route to btnClicked through debouncing
 * listeners, and those views are kept so unbind can clear them. unbind nulls the fields, removes
 * the listeners, and rejects a second call.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class OilPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a repeated call.
   */
  private OilPaymentActivity target;

  /**
   * Views held only so unbind can remove their click listeners.
   */
  private View qrBtnView;
  private View manualBtnView;
  private View btnConfirmView;
  private View vcodeBtnView;
  private View backBtnView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public OilPaymentActivity_ViewBinding(OilPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilPaymentActivity_ViewBinding(final OilPaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each view must exist. A missing id makes the lookup fail with this description of the field
    // and method.
    view = Utils.findRequiredView(source, R.id.btn_qr_station, "field 'qrBtn' and method 'btnClicked'");
    target.qrBtn = Utils.castView(view, R.id.btn_qr_station, "field 'qrBtn'", TextView.class);
    qrBtnView = view;
    // The debouncing listener drops rapid repeat taps before they reach btnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manual_station, "field 'manualBtn' and method 'btnClicked'");
    target.manualBtn = Utils.castView(view, R.id.btn_manual_station, "field 'manualBtn'", TextView.class);
    manualBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.qrCover = Utils.findRequiredViewAsType(source, R.id.qr_cover, "field 'qrCover'", LinearLayout.class);
    target.qrImage = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qrImage'", SimpleDraweeView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.payPriceCover = Utils.findRequiredViewAsType(source, R.id.pay_price_cover, "field 'payPriceCover'", LinearLayout.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price_text, "field 'payPrice'", EditText.class);
    target.realPayCover = Utils.findRequiredViewAsType(source, R.id.real_pay_cover, "field 'realPayCover'", LinearLayout.class);
    target.realPay = Utils.findRequiredViewAsType(source, R.id.real_pay, "field 'realPay'", TextView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.select_price_listview, "field 'rvPrice'", RecyclerView.class);
    target.gunCover = Utils.findRequiredViewAsType(source, R.id.oil_gun_cover, "field 'gunCover'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'btnClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.codeCover = Utils.findRequiredView(source, R.id.pay_code_cover, "field 'codeCover'");
    target.codeText = Utils.findRequiredViewAsType(source, R.id.pay_code_text, "field 'codeText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.oil_send_vcode_btn, "field 'vcodeBtn' and method 'btnClicked'");
    target.vcodeBtn = Utils.castView(view, R.id.oil_send_vcode_btn, "field 'vcodeBtn'", TextView.class);
    vcodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.codeTitle = Utils.findRequiredViewAsType(source, R.id.code_title, "field 'codeTitle'", TextView.class);
    // The back button is bound only for clicks and gets no activity field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OilPaymentActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrBtn = null;
    target.manualBtn = null;
    target.qrCover = null;
    target.qrImage = null;
    target.typeName = null;
    target.payPriceCover = null;
    target.payPrice = null;
    target.realPayCover = null;
    target.realPay = null;
    target.rvPrice = null;
    target.gunCover = null;
    target.btnConfirm = null;
    target.codeCover = null;
    target.codeText = null;
    target.vcodeBtn = null;
    target.codeTitle = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    qrBtnView.setOnClickListener(null);
    qrBtnView = null;
    manualBtnView.setOnClickListener(null);
    manualBtnView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    vcodeBtnView.setOnClickListener(null);
    vcodeBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
