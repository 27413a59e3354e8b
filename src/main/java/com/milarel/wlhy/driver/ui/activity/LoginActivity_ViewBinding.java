/*
 * Connects LoginActivity's view fields to views found by id under a root view, and gives nine
 * views debouncing click listeners that all forward to LoginActivity.click. Construction must
 * follow setting the content layout, because each required lookup throws when its id is missing or
 * has the wrong type. unbind reverses this once: it clears the activity's fields, detaches the
 * listeners, and throws IllegalStateException if called again.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners. The protocol, back
   * and private views have no field on the activity at all.
   */
  private View viewSendVCode;
  private View viewLoginVCode;
  private View viewLoginPassword;
  private View viewResetPwd;
  private View viewCommit;
  private View viewBenji;
  private View viewProtocol;
  private View viewBack;
  private View viewPrivate;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'etUserName'", EditText.class);
    target.etUserName2 = Utils.findRequiredViewAsType(source, R.id.login_user_phone_password, "field 'etUserName2'", EditText.class);
    target.etUserPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'etUserPassword'", EditText.class);
    target.etVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode, "field 'etVCode'", EditText.class);
    target.etOriginPwd = Utils.findRequiredViewAsType(source, R.id.et_origin_pwd, "field 'etOriginPwd'", EditText.class);
    target.etRecommandPhone = Utils.findRequiredViewAsType(source, R.id.login_recommander_phone, "field 'etRecommandPhone'", EditText.class);
    // The lookup happens as a plain View and is then cast, because one instance is both the
    // listener host and the typed TextView field. The description names the field and the method
    // for error messages.
    view = Utils.findRequiredView(source, R.id.login_send_vcode_btn, "field 'btnSendVCode' and method 'click'");
    target.btnSendVCode = Utils.castView(view, R.id.login_send_vcode_btn, "field 'btnSendVCode'", TextView.class);
    viewSendVCode = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // after the first click has run, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.login_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    target.linlayLoginVCode = Utils.findRequiredViewAsType(source, R.id.login_user_vcode_linlay, "field 'linlayLoginVCode'", LinearLayout.class);
    target.linlayLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password_linlay, "field 'linlayLoginPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_type_btn_vcode, "field 'btnLoginVCode' and method 'click'");
    target.btnLoginVCode = Utils.castView(view, R.id.login_type_btn_vcode, "field 'btnLoginVCode'", TextView.class);
    viewLoginVCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type_btn_password, "field 'btnLoginPassword' and method 'click'");
    target.btnLoginPassword = Utils.castView(view, R.id.login_type_btn_password, "field 'btnLoginPassword'", TextView.class);
    viewLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_btn, "field 'btnResetPwd' and method 'click'");
    target.btnResetPwd = Utils.castView(view, R.id.reset_password_btn, "field 'btnResetPwd'", TextView.class);
    viewResetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llRecommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'llRecommand'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_type_benji, "field 'benji' and method 'click'");
    target.benji = Utils.castView(view, R.id.login_type_benji, "field 'benji'", TextView.class);
    viewBenji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // cbAgree is bound as a field only and gets no click listener; the activity reads its checked
    // state when the user submits.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // These three views serve only as click sources, so they are stored here but assigned to no
    // activity field.
    view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'click'");
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_private, "method 'click'");
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding counts as spent even if a
    // later step throws.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that touches these
    // fields afterwards sees null.
    target.etUserName = null;
    target.etUserName2 = null;
    target.etUserPassword = null;
    target.etVCode = null;
    target.etOriginPwd = null;
    target.etRecommandPhone = null;
    target.btnSendVCode = null;
    target.ivUserIcon = null;
    target.linlayLoginVCode = null;
    target.linlayLoginPassword = null;
    target.btnLoginVCode = null;
    target.btnLoginPassword = null;
    target.btnResetPwd = null;
    target.btnCommit = null;
    target.llRecommand = null;
    target.benji = null;
    target.cbAgree = null;

    // Removing the listeners breaks the reference from each view back to the activity through its
    // anonymous listener.
    viewSendVCode.setOnClickListener(null);
    viewSendVCode = null;
    viewLoginVCode.setOnClickListener(null);
    viewLoginVCode = null;
    viewLoginPassword.setOnClickListener(null);
    viewLoginPassword = null;
    viewResetPwd.setOnClickListener(null);
    viewResetPwd = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBenji.setOnClickListener(null);
    viewBenji = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
  }
}
