/*
 * Wires the views of a BulletinSignActivity layout into that activity's fields and routes taps
 * from seven views to the activity's single click(View) method. The constructor finds each view by
 * resource id under a root view and checks its type. It stores 27 views on the activity, and for
 * each clickable view it attaches a debouncing listener and keeps that view in a field here.
 * unbind() reverses all of this: it nulls the activity's view fields and detaches every listener.
 * It may run only once per binder.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

/**
 * Each binder belongs to one activity instance and must be created after the activity's content
 * view is set, because every lookup is required and fails when an id is absent.
 */
public class BulletinSignActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and its null value
   * is what makes a second unbind() throw.
   */
  private BulletinSignActivity target;

  /**
   * Each ...ClickView field remembers a view that received a listener, so unbind() can remove that
   * listener without looking the view up again.
   */
  private View ivName1ClickView;

  private View ivName2ClickView;

  private View btnCommitClickView;

  private View rlBankCardClickView;

  private View rlCarrierMemberClickView;

  private View backBtnClickView;

  private View rlCarClickView;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * window rather than a sub-tree.
   */
  public BulletinSignActivity_ViewBinding(BulletinSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in the order written. If a required id is absent or holds a view of another
   * type, Utils throws IllegalStateException naming the field. Fields assigned before that point
   * stay set on the activity, and no binder is returned.
   */
  public BulletinSignActivity_ViewBinding(final BulletinSignActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    // The view is fetched once untyped because it serves as both a field and a click target.
    // castView then checks that it is a SimpleDraweeView before assigning it, so a mismatch throws
    // instead of leaving a wrongly typed field.
    view = Utils.findRequiredView(source, R.id.user_sign_name_image1, "field 'ivName1' and method 'click'");
    target.ivName1 = Utils.castView(view, R.id.user_sign_name_image1, "field 'ivName1'", SimpleDraweeView.class);
    ivName1ClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // message it posts to the main thread is handled, so a quick double tap reaches click() once.
    // Each listener forwards the tapped view so click() can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sign_name_image2, "field 'ivName2' and method 'click'");
    target.ivName2 = Utils.castView(view, R.id.user_sign_name_image2, "field 'ivName2'", SimpleDraweeView.class);
    ivName2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvSignFailed = Utils.findRequiredViewAsType(source, R.id.verify_sign1_detail_card1_failed_text, "field 'tvSignFailed'", TextView.class);
    target.tvSign2Failed = Utils.findRequiredViewAsType(source, R.id.verify_sign2_detail_card1_failed_text, "field 'tvSign2Failed'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCarrierNo = Utils.findRequiredViewAsType(source, R.id.tv_carrier_no, "field 'tvCarrierNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCarrierName = Utils.findRequiredViewAsType(source, R.id.tv_carrier_name, "field 'tvCarrierName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ckIsSubmit = Utils.findRequiredViewAsType(source, R.id.ck_isSubmit, "field 'ckIsSubmit'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvCarierId = Utils.findRequiredViewAsType(source, R.id.tv_carrier_id, "field 'tvCarierId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "field 'rlBankCard' and method 'click'");
    target.rlBankCard = Utils.castView(view, R.id.rl_bank_card, "field 'rlBankCard'", RelativeLayout.class);
    rlBankCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_carrier_member, "field 'rlCarrierMember' and method 'click'");
    target.rlCarrierMember = Utils.castView(view, R.id.rl_carrier_member, "field 'rlCarrierMember'", RelativeLayout.class);
    rlCarrierMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", TextView.class);
    target.infoMessage = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'infoMessage'", RelativeLayout.class);
    target.chuku = Utils.findRequiredViewAsType(source, R.id.chuku, "field 'chuku'", LinearLayout.class);
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", TextView.class);
    target.tvCkTitle = Utils.findRequiredViewAsType(source, R.id.img_title_ck, "field 'tvCkTitle'", TextView.class);
    target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.et_load_weight, "field 'etLoadWeight'", EditText.class);
    // back_btn and rl_car have no field on the activity. Only their listeners are attached, and
    // the views are kept in backBtnClickView and rlCarClickView.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'click'");
    rlCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the method can still reach the
    // activity while the binder already counts as unbound.
    BulletinSignActivity target = this.target;
    // A second unbind() on the same binder fails here instead of reaching the listener views,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields will get null.
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.cbAgree = null;
    target.ivName1 = null;
    target.ivName2 = null;
    target.tvCarNo = null;
    target.tvSignFailed = null;
    target.tvSign2Failed = null;
    target.tvCardNo = null;
    target.tvCarrierNo = null;
    target.tvCardName = null;
    target.tvCarrierName = null;
    target.btnCommit = null;
    target.ckIsSubmit = null;
    target.tvIdCard = null;
    target.tvCarierId = null;
    target.rlBankCard = null;
    target.rlCarrierMember = null;
    target.imgTitle = null;
    target.infoMessage = null;
    target.chuku = null;
    target.navTitle = null;
    target.tvCkTitle = null;
    target.etLoadWeight = null;

    // Each anonymous listener captures the final target parameter, so clearing the listener stops
    // the view from keeping the activity reachable. The reference is dropped afterwards.
    ivName1ClickView.setOnClickListener(null);
    ivName1ClickView = null;
    ivName2ClickView.setOnClickListener(null);
    ivName2ClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    rlBankCardClickView.setOnClickListener(null);
    rlBankCardClickView = null;
    rlCarrierMemberClickView.setOnClickListener(null);
    rlCarrierMemberClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    rlCarClickView.setOnClickListener(null);
    rlCarClickView = null;
  }
}
