/*
 * Connects a PaymentSetPwdActivity to its layout. Each required view is found under the source
 * root, cast to its declared widget type and written into the matching activity field. Three views
 * get debounced click listeners that all call btnClicked, which then switches on the view id: the
 * code button, the confirm button and the back button. The code and confirm buttons are found once
 * and used both for their field and for their listener. unbind clears target first, so a repeat
 * call throws, then nulls the twelve view fields and removes the three listeners.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class PaymentSetPwdActivity_ViewBinding implements Unbinder {
  private PaymentSetPwdActivity target;

  private View view7f08008c;

  private View view7f080099;

  private View view7f080068;

  @UiThread
  public PaymentSetPwdActivity_ViewBinding(PaymentSetPwdActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSetPwdActivity_ViewBinding(final PaymentSetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // really is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnSendVCode' and method 'btnClicked'");
    target.btnSendVCode = Utils.castView(view, R.id.btn_get_code, "field 'btnSendVCode'", TextView.class);
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    target.oldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'oldPwd'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.oldAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_old_again_pwd, "field 'oldAgainPwd'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llVcode = Utils.findRequiredViewAsType(source, R.id.ll_vcode, "field 'llVcode'", LinearLayout.class);
    target.llOldPwd = Utils.findRequiredViewAsType(source, R.id.ll_old_pwd, "field 'llOldPwd'", LinearLayout.class);
    // The field llOldAgainPwd is bound to the ll_new_again_pwd row. The activity shows and hides
    // this row together with llOldPwd.
    target.llOldAgainPwd = Utils.findRequiredViewAsType(source, R.id.ll_new_again_pwd, "field 'llOldAgainPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'confirm' and method 'btnClicked'");
    target.confirm = Utils.castView(view, R.id.btn_confirm, "field 'confirm'", TextView.class);
    view7f08008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // The back button has no field, so only its view is kept, for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSetPwdActivity target = this.target;
    // Guards against a second unbind: target is null from the first call onward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVcode = null;
    target.etPassword = null;
    target.tvPhone = null;
    target.btnSendVCode = null;
    target.oldPwd = null;
    target.title = null;
    target.oldAgainPwd = null;
    target.llPhone = null;
    target.llVcode = null;
    target.llOldPwd = null;
    target.llOldAgainPwd = null;
    target.confirm = null;

    // Each listener holds the activity, so it is detached before the reference is dropped; a view
    // that outlives the binding then no longer keeps the activity reachable.
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
    view7f08008c.setOnClickListener(null);
    view7f08008c = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
