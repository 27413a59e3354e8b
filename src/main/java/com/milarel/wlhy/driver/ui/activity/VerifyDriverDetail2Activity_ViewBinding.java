/*
 * Attaches a vehicle-verification activity to its layout in one constructor pass. Each id is
 * looked up under the root and stored into the activity, and clickable views are given a debounced
 * listener that calls click(View). Lookups are required, so the first missing or mistyped id
 * throws IllegalStateException and stops the pass. unbind() reverses the work once, first nulling
 * the activity's fields and then removing listeners through private view copies kept for that
 * purpose.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

/**
 * Binds the vehicle verification views and sends every bound click to click().
 */
public class VerifyDriverDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null marks a binding that has already been
   * released.
   */
  private VerifyDriverDetail2Activity target;

  /**
   * These are private copies of each view given a listener; unbind() needs them because it nulls
   * the activity's fields first.
   */
  private View btnEditView;

  private View verifyUserDetailCard4ImageView;

  private View verifyUserDetailCard41ImageView;

  private View verifyUserDetailCard5ImageView;

  private View commitBtnView;

  private View backBtnView;

  private View verifyDriverDetailCarnoTypeView;

  /**
   * btn_genius is bound for clicks only, so this field is its only reference here.
   */
  private View btnGeniusView;

  public VerifyDriverDetail2Activity_ViewBinding(VerifyDriverDetail2Activity target) {
    // Roots the lookup at the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by each listener, which calls click(View) on it directly.
   */
  public VerifyDriverDetail2Activity_ViewBinding(final VerifyDriverDetail2Activity target, View source) {
    this.target = target;

    View view;
    // verify_driver_detail_carno_type is stored as btnCarNoType and also made clickable; castView
    // fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType' and method 'click'");
    target.btnCarNoType = Utils.castView(view, R.id.verify_driver_detail_carno_type, "field 'btnCarNoType'", TextView.class);
    verifyDriverDetailCarnoTypeView = view;
    // Debounced so a burst of taps within one main-thread pass yields a single click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The car number, load, type and VIN inputs are bound as fields only.
    target.etCarNo = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_car_id, "field 'etCarNo'", EditText.class);
    target.carKg = Utils.findRequiredViewAsType(source, R.id.car_kg, "field 'carKg'", EditText.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", EditText.class);
    target.driverVin = Utils.findRequiredViewAsType(source, R.id.driver_vin, "field 'driverVin'", EditText.class);
    // The image slots are Fresco SimpleDraweeViews. card4, card4_1 and card5 all forward taps to
    // click(), which must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_image, "field 'ivCard4' and method 'click'");
    target.ivCard4 = Utils.castView(view, R.id.verify_user_detail_card4_image, "field 'ivCard4'", SimpleDraweeView.class);
    verifyUserDetailCard4ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card4_1_image, "field 'ivCard4_1' and method 'click'");
    target.ivCard4_1 = Utils.castView(view, R.id.verify_user_detail_card4_1_image, "field 'ivCard4_1'", SimpleDraweeView.class);
    verifyUserDetailCard41ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // text4 and text5 are plain labels without listeners.
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card5_image, "field 'ivCard5' and method 'click'");
    target.ivCard5 = Utils.castView(view, R.id.verify_user_detail_card5_image, "field 'ivCard5'", SimpleDraweeView.class);
    verifyUserDetailCard5ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // btn_edit gets the field btnEdit plus a click listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'click'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The failure labels and ll_ containers get fields only.
    target.tvCard4Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_failed_text, "field 'tvCard4Failed'", TextView.class);
    target.tvCard4_1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card4_1_failed_text, "field 'tvCard4_1Failed'", TextView.class);
    target.tvCard5Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card5_failed_text, "field 'tvCard5Failed'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll9 = Utils.findRequiredViewAsType(source, R.id.ll_9, "field 'll9'", LinearLayout.class);
    target.ll10 = Utils.findRequiredViewAsType(source, R.id.ll_10, "field 'll10'", LinearLayout.class);
    target.ll11 = Utils.findRequiredViewAsType(source, R.id.ll_11, "field 'll11'", LinearLayout.class);
    target.ll14 = Utils.findRequiredViewAsType(source, R.id.ll_14, "field 'll14'", LinearLayout.class);
    // Commit gets a field as well as a listener, unlike back_btn below.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // scrollView must be a ScrollView, or the cast throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.llInformation2 = Utils.findRequiredViewAsType(source, R.id.ll_information_2, "field 'llInformation2'", LinearLayout.class);
    // back_btn is bound only for click(), with no activity field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    btnGeniusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyDriverDetail2Activity target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the binding put into the activity.
    target.btnCarNoType = null;
    target.etCarNo = null;
    target.carKg = null;
    target.carType = null;
    target.driverVin = null;
    target.ivCard4 = null;
    target.ivCard4_1 = null;
    target.text4 = null;
    target.text5 = null;
    target.ivCard5 = null;
    target.btnEdit = null;
    target.tvCard4Failed = null;
    target.tvCard4_1Failed = null;
    target.tvCard5Failed = null;
    target.ll1 = null;
    target.ll9 = null;
    target.ll10 = null;
    target.ll11 = null;
    target.ll14 = null;
    target.btnCommit = null;
    target.scrollView = null;
    target.llInformation2 = null;

    // Listeners come off through the private copies. Each listener captured the activity, so
    // removing it breaks the view-to-activity reference.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    verifyUserDetailCard4ImageView.setOnClickListener(null);
    verifyUserDetailCard4ImageView = null;
    verifyUserDetailCard41ImageView.setOnClickListener(null);
    verifyUserDetailCard41ImageView = null;
    verifyUserDetailCard5ImageView.setOnClickListener(null);
    verifyUserDetailCard5ImageView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    verifyDriverDetailCarnoTypeView.setOnClickListener(null);
    verifyDriverDetailCarnoTypeView = null;
    btnGeniusView.setOnClickListener(null);
    btnGeniusView = null;
  }
}
