/*
 * Connects the password-change screen's three EditText fields to its activity through ButterKnife.
 * It sends clicks on the back, commit and two eye buttons to a single click method, which branches
 * on view id. unbind clears the fields and listeners and can run only once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserUpdatePwdActivity_ViewBinding implements Unbinder {
  private UserUpdatePwdActivity target;

  private View backBtnView;

  private View commitBtnView;

  private View btnEye1View;

  private View btnEye2View;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public UserUpdatePwdActivity_ViewBinding(UserUpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserUpdatePwdActivity_ViewBinding(final UserUpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not an EditText, so the layout must
    // contain all three fields.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_pwd, "field 'etPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_newpwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.update_pwd_confirmpwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which stops a double tap on commit from
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eye1, "method 'click'");
    btnEye1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eye2, "method 'click'");
    btnEye2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserUpdatePwdActivity target = this.target;
    // Fails on a second call, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    // Each listener is removed before its reference is dropped, so none of the four views keeps
    // calling back into the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    btnEye1View.setOnClickListener(null);
    btnEye1View = null;
    btnEye2View.setOnClickListener(null);
    btnEye2View = null;
  }
}
