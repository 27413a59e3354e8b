/*
 * Binds the bank-card form's views to the fields of UserBindBankCardActivity and routes the clicks
 * of five views (commit, the two ID-card images, back, camera) to its single click(View) method.
 * The constructor must run after the activity's layout is in place, because every lookup is a
 * required one that fails if the id is absent or has the wrong type. unbind() then clears those
 * fields, detaches the listeners and may be called only once per binding. The view references kept
 * as fields exist solely so unbind() can reach clickable views that have no activity field.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserBindBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null here marks the binding as already cleared.
   */
  private UserBindBankCardActivity target;

  private View commitBtnView;

  private View postIdImageView;

  private View antiIdImageView;

  private View backBtnView;

  private View btnCameraView;

  public UserBindBankCardActivity_ViewBinding(UserBindBankCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserBindBankCardActivity_ViewBinding(UserBindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_number, "field 'etCardNumber'", EditText.class);
    target.etCardPhone = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_phone, "field 'etCardPhone'", EditText.class);
    target.etCardOwner = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_owner, "field 'etCardOwner'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_name, "field 'tvBankName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The commit button is both a field and a click target, so it is found once untyped, cast for
    // the field, and kept in commitBtnView for unbind().
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtnView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession; all five
    // listeners forward to the same click(View), which must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.btnGenius = Utils.findRequiredViewAsType(source, R.id.btn_genius, "field 'btnGenius'", TextView.class);
    target.reIdCard = Utils.findRequiredViewAsType(source, R.id.re_idcard, "field 'reIdCard'", RelativeLayout.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.user_bind_bank_owner_idcardNo, "field 'etIdCard'", EditText.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdCard'", LinearLayout.class);
    // The front and back ID-card images follow the same pattern as the commit button: a field on
    // the activity plus a click handler.
    view = Utils.findRequiredView(source, R.id.carrier_member_post_id_card_image, "field 'postIdImage' and method 'click'");
    target.postIdImage = Utils.castView(view, R.id.carrier_member_post_id_card_image, "field 'postIdImage'", SimpleDraweeView.class);
    postIdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.carrier_member_anti_id_card_image, "field 'antiIdImage' and method 'click'");
    target.antiIdImage = Utils.castView(view, R.id.carrier_member_anti_id_card_image, "field 'antiIdImage'", SimpleDraweeView.class);
    antiIdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'tvText2'", TextView.class);
    // Back and camera have no activity field, only a click handler, so the retained view reference
    // is the only way unbind() can detach them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'click'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindBankCardActivity target = this.target;
    // The target is read into a local and the field nulled before any clearing, so a second
    // unbind() fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardNumber = null;
    target.etCardPhone = null;
    target.etCardOwner = null;
    target.tvBankName = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnGenius = null;
    target.reIdCard = null;
    target.etIdCard = null;
    target.llIdCard = null;
    target.postIdImage = null;
    target.antiIdImage = null;
    target.tvText1 = null;
    target.tvText2 = null;

    // Listeners are removed through the retained references, not the activity fields, which were
    // already nulled above and never existed for back and camera.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    postIdImageView.setOnClickListener(null);
    postIdImageView = null;
    antiIdImageView.setOnClickListener(null);
    antiIdImageView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
  }
}
