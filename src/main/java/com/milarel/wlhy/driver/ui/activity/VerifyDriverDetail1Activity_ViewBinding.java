/*
 * Attaches a driver-verification activity to its layout. The constructor looks up each id under
 * one root view and stores the view into the activity's field. Clickable views also get a
 * debounced listener that forwards to click(View). Every lookup is required, so a missing id or a
 * view of the wrong type throws IllegalStateException during construction, and the fields assigned
 * before it stay set. Views that carry a listener are also kept privately, because unbind() must
 * detach those listeners after nulling the activity's fields. unbind() works only once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

/**
 * Binds the driver verification views and sends every bound click to click().
 */
public class VerifyDriverDetail1Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind(), which is how a second call is detected.
   */
  private VerifyDriverDetail1Activity target;

  /**
   * Each View field below holds a view that received a listener, so unbind() can remove it later.
   */
  private View backBtnView;

  private View verifyUserDetailIdCardImageView;

  private View verifyUserDetailCard3ImageView;

  private View endDriverDateView;

  private View commitBtnView;

  private View endDateView;

  private View startDateView;

  private View verifyUserDetailCard1ImageView;

  private View verifyUserDetailQcFileImageView;

  private View startDrvierDateView;

  /**
   * Refers to the same view as the activity's btnEdit, but survives the nulling of that field so
   * unbind() can still reach the listener.
   */
  private View btnEditView;

  private View dateNoView;

  private View dateYesView;

  private View dateDriverNoView;

  private View dateDriverYesView;

  private View driverTypeView;

  /**
   * btn_genius, like back_btn, has no activity field, so this is the binding's only reference to
   * it.
   */
  private View btnGeniusView;

  /**
   * Roots every lookup at the window's decor view, so setContentView must already have inflated
   * the layout.
   */
  public VerifyDriverDetail1Activity_ViewBinding(VerifyDriverDetail1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They call the activity directly,
   * not through this.target, and keep working until they are removed.
   */
  public VerifyDriverDetail1Activity_ViewBinding(final VerifyDriverDetail1Activity target, View source) {
    this.target = target;

    View view;
    // The description string names both bindings and appears in the exception message if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'click'");
    // castView throws if the found view is not a TextView.
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditView = view;
    // The debouncing listener swallows a click that arrives before the main thread has run again
    // after the previous one, so fast double taps reach click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same click(View), so the activity must tell the sources
        // apart by p0.getId().
        target.click(p0);
      }
    });
    // commit_btn is stored as btnCommit and also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The image slots are Fresco SimpleDraweeViews that are clickable as well.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card1_image, "field 'ivCard1' and method 'click'");
    target.ivCard1 = Utils.castView(view, R.id.verify_user_detail_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    verifyUserDetailCard1ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_user_detail_card3_image, "field 'ivCard3' and method 'click'");
    target.ivCard3 = Utils.castView(view, R.id.verify_user_detail_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    verifyUserDetailCard3ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Failure labels and the name and ID-card inputs are bound as fields only, with no listener.
    target.tvCard1Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card1_failed_text, "field 'tvCard1Failed'", TextView.class);
    target.tvCard3Failed = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_card3_failed_text, "field 'tvCard3Failed'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_name, "field 'etUserName'", EditText.class);
    target.etUserIdCard = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_id_card, "field 'etUserIdCard'", EditText.class);
    // The ID-card image follows the same field-plus-click pattern as the card images above.
    view = Utils.findRequiredView(source, R.id.verify_user_detail_id_card_image, "field 'sdCard' and method 'click'");
    target.sdCard = Utils.castView(view, R.id.verify_user_detail_id_card_image, "field 'sdCard'", SimpleDraweeView.class);
    verifyUserDetailIdCardImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_user_detail_qc_file_image, "field 'sdQcFile' and method 'click'");
    target.sdQcFile = Utils.castView(view, R.id.verify_user_detail_qc_file_image, "field 'sdQcFile'", SimpleDraweeView.class);
    verifyUserDetailQcFileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two failure labels get fields only.
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_id_card_failed_text, "field 'tvIdCard'", TextView.class);
    target.tvQcFile = Utils.findRequiredViewAsType(source, R.id.verify_driver_detail_qc_file_failed_text, "field 'tvQcFile'", TextView.class);
    // The date and type EditTexts are bound both as fields and for click().
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'click'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", EditText.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // end_date pairs with start_date; both taps go to the same click().
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'click'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", EditText.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The field is startDriverDate, while the id and the private copy keep the layout's spelling
    // start_drvier_date.
    view = Utils.findRequiredView(source, R.id.start_drvier_date, "field 'startDriverDate' and method 'click'");
    target.startDriverDate = Utils.castView(view, R.id.start_drvier_date, "field 'startDriverDate'", EditText.class);
    startDrvierDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // end_driver_date pairs with the driver start date above.
    view = Utils.findRequiredView(source, R.id.end_driver_date, "field 'endDriverDate' and method 'click'");
    target.endDriverDate = Utils.castView(view, R.id.end_driver_date, "field 'endDriverDate'", EditText.class);
    endDriverDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // driver_type must be an EditText, or castView throws.
    view = Utils.findRequiredView(source, R.id.driver_type, "field 'driverType' and method 'click'");
    target.driverType = Utils.castView(view, R.id.driver_type, "field 'driverType'", EditText.class);
    driverTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // There are two yes/no pairs, date_yes/date_no and date_driver_yes/date_driver_no, and each is
    // bound as TextView fields with click().
    view = Utils.findRequiredView(source, R.id.date_yes, "field 'isYes' and method 'click'");
    target.isYes = Utils.castView(view, R.id.date_yes, "field 'isYes'", TextView.class);
    dateYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_no, "field 'isNo' and method 'click'");
    target.isNo = Utils.castView(view, R.id.date_no, "field 'isNo'", TextView.class);
    dateNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The driver pair is bound the same way as date_yes and date_no.
    view = Utils.findRequiredView(source, R.id.date_driver_yes, "field 'isDriverYes' and method 'click'");
    target.isDriverYes = Utils.castView(view, R.id.date_driver_yes, "field 'isDriverYes'", TextView.class);
    dateDriverYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_driver_no, "field 'isDriverNo' and method 'click'");
    target.isDriverNo = Utils.castView(view, R.id.date_driver_no, "field 'isDriverNo'", TextView.class);
    dateDriverNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here the labels and containers get fields only, so the activity can change them but
    // they trigger nothing.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    // scrollView must be a ScrollView, or construction throws here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The ll_ containers are required LinearLayouts, so each id must exist in the layout.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.ll6 = Utils.findRequiredViewAsType(source, R.id.ll_6, "field 'll6'", LinearLayout.class);
    target.ll7 = Utils.findRequiredViewAsType(source, R.id.ll_7, "field 'll7'", LinearLayout.class);
    target.ll8 = Utils.findRequiredViewAsType(source, R.id.ll_8, "field 'll8'", LinearLayout.class);
    target.ll12 = Utils.findRequiredViewAsType(source, R.id.ll_12, "field 'll12'", LinearLayout.class);
    target.ll13 = Utils.findRequiredViewAsType(source, R.id.ll_13, "field 'll13'", LinearLayout.class);
    // The information containers are likewise required LinearLayouts.
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.llInformation1 = Utils.findRequiredViewAsType(source, R.id.ll_information_1, "field 'llInformation1'", LinearLayout.class);
    // rl_time1 and rl_time2 must be RelativeLayouts; any other type throws during the cast.
    target.rlTime1 = Utils.findRequiredViewAsType(source, R.id.rl_time1, "field 'rlTime1'", RelativeLayout.class);
    target.rlTime2 = Utils.findRequiredViewAsType(source, R.id.rl_time2, "field 'rlTime2'", RelativeLayout.class);
    // back_btn has no activity field: only its listener is bound, and it is held through
    // backBtnView.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is the last lookup, so reaching it means every required id was found.
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    btnGeniusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the binding by clearing the activity's view fields and then detaching every listener
   * set in the constructor.
   */
  @Override
  public void unbind() {
    VerifyDriverDetail1Activity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above fires on any later call.
    this.target = null;

    // Nulling these drops the activity's references to its views. Calling a method on any of them
    // from the activity afterwards throws NullPointerException.
    target.btnEdit = null;
    target.btnCommit = null;
    target.ivCard1 = null;
    target.ivCard3 = null;
    target.tvCard1Failed = null;
    target.tvCard3Failed = null;
    target.etUserName = null;
    target.etUserIdCard = null;
    target.sdCard = null;
    target.sdQcFile = null;
    target.tvIdCard = null;
    target.tvQcFile = null;
    target.startDate = null;
    target.endDate = null;
    target.startDriverDate = null;
    target.endDriverDate = null;
    target.driverType = null;
    target.isYes = null;
    target.isNo = null;
    target.isDriverYes = null;
    target.isDriverNo = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.scrollView = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll12 = null;
    target.ll13 = null;
    target.llInformation = null;
    target.llInformation1 = null;
    target.rlTime1 = null;
    target.rlTime2 = null;

    // Listeners are removed through the private copies because the activity fields are already
    // null. Each anonymous listener captured the activity, so removing it ends that
    // view-to-activity reference.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    verifyUserDetailIdCardImageView.setOnClickListener(null);
    verifyUserDetailIdCardImageView = null;
    verifyUserDetailCard3ImageView.setOnClickListener(null);
    verifyUserDetailCard3ImageView = null;
    endDriverDateView.setOnClickListener(null);
    endDriverDateView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    verifyUserDetailCard1ImageView.setOnClickListener(null);
    verifyUserDetailCard1ImageView = null;
    verifyUserDetailQcFileImageView.setOnClickListener(null);
    verifyUserDetailQcFileImageView = null;
    startDrvierDateView.setOnClickListener(null);
    startDrvierDateView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    dateNoView.setOnClickListener(null);
    dateNoView = null;
    dateYesView.setOnClickListener(null);
    dateYesView = null;
    dateDriverNoView.setOnClickListener(null);
    dateDriverNoView = null;
    dateDriverYesView.setOnClickListener(null);
    dateDriverYesView = null;
    driverTypeView.setOnClickListener(null);
    driverTypeView = null;
    btnGeniusView.setOnClickListener(null);
    btnGeniusView = null;
  }
}
