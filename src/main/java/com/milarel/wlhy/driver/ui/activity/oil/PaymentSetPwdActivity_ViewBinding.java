/*
 * Butter Knife binding for PaymentSetPwdActivity. The constructor fills the activity's view fields
 * from the source view and sets a debounced click listener on three buttons, each forwarding to
 * the activity's btnClicked. The get-code button serves as both a field and a click target. unbind
 * nulls the fields, detaches all three listeners, and throws if it is called again.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class PaymentSetPwdActivity_ViewBinding implements Unbinder {
  private PaymentSetPwdActivity target;

  private View btnGetCodeView;

  private View backBtnView;

  private View btnConfirmView;

  public PaymentSetPwdActivity_ViewBinding(PaymentSetPwdActivity target) {
    // Binds against the window's decor view, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentSetPwdActivity_ViewBinding(final PaymentSetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The view is looked up once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnSendVCode' and method 'btnClicked'");
    // castView raises an exception if the view found is not a TextView.
    target.btnSendVCode = Utils.castView(view, R.id.btn_get_code, "field 'btnSendVCode'", TextView.class);
    // Each button reference is kept only so unbind can remove its listener.
    btnGetCodeView = view;
    // Debouncing suppresses rapid repeated taps so btnClicked isn't run twice for one burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSetPwdActivity target = this.target;
    // Clearing target first means a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVcode = null;
    target.etPassword = null;
    target.tvPhone = null;
    target.btnSendVCode = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
