/*
 * Binds UserWithDrawActivity's annotated views by looking up each id in a root view and writing
 * the result into the matching activity field. The five clickable ids get debouncing listeners
 * that all forward to the activity's click(View) method. The bound clickable views are kept in
 * fields so unbind can detach their listeners. unbind clears every field and may only run once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserWithDrawActivity_ViewBinding implements Unbinder {
  private UserWithDrawActivity target;

  private View commitBtnView;
  private View isEyeView;
  private View backBtnView;
  private View bankcardRellayView;
  private View withdrawListBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be set
   * when this runs.
   */
  public UserWithDrawActivity_ViewBinding(UserWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup fails with an exception when the id is missing or has the wrong view
   * type; the description string names the field or method in that message.
   */
  public UserWithDrawActivity_ViewBinding(final UserWithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.user_bank_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.user_bank_cardno, "field 'tvCardNo'", TextView.class);
    target.tvNoCard = Utils.findRequiredViewAsType(source, R.id.tv_no_card, "field 'tvNoCard'", TextView.class);
    // commit_btn is both a bound field and a click target, so the view is looked up once and then
    // cast to the field type.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtnView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the previous one is
    // handled, which keeps a double tap from sending the withdrawal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.user_withdraw_price, "field 'tvPrice'", EditText.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.user_withdraw_pwd, "field 'tvPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.is_eye, "field 'isEye' and method 'click'");
    target.isEye = Utils.castView(view, R.id.is_eye, "field 'isEye'", Button.class);
    isEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.withdrawFee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'withdrawFee'", TextView.class);
    target.withdrawFeeInfo = Utils.findRequiredViewAsType(source, R.id.withdraw_fee_info, "field 'withdrawFeeInfo'", LinearLayout.class);
    // back_btn, the bank card row and the withdraw list button only have click handlers, so no
    // activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_withdraw_bankcard_rellay, "method 'click'");
    bankcardRellayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_list_btn, "method 'click'");
    withdrawListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardNo = null;
    target.tvNoCard = null;
    target.btnCommit = null;
    target.tvPrice = null;
    target.rlPwd = null;
    target.tvPwd = null;
    target.isEye = null;
    target.withdrawFee = null;
    target.withdrawFeeInfo = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    isEyeView.setOnClickListener(null);
    isEyeView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    bankcardRellayView.setOnClickListener(null);
    bankcardRellayView = null;
    withdrawListBtnView.setOnClickListener(null);
    withdrawListBtnView = null;
  }
}
