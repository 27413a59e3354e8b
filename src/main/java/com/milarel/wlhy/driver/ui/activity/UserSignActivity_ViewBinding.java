/*
 * Connects UserSignActivity's annotated fields and its click method to the views of a layout. The
 * constructor looks up each view by id and casts it to the field's type. For the seven clickable
 * views it installs a DebouncingOnClickListener that forwards to target.click, keeping each such
 * view in a field. unbind reverses this by clearing the target's fields and those listeners, and
 * it may run only once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.milarel.wlhy.driver.R;

public class UserSignActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which makes a second unbind throw.
   */
  private UserSignActivity target;

  /**
   * Each clickable view is kept in one of these fields so unbind can remove its listener.
   */
  private View view2131231004;

  private View view2131232111;

  private View view2131232114;

  private View view2131232117;

  private View view2131230796;

  private View view2131230824;

  private View view2131231670;

  public UserSignActivity_ViewBinding(UserSignActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public UserSignActivity_ViewBinding(final UserSignActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or wrong view type fails here with the quoted field name in
    // the message, instead of leaving a null field.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.user_sign_review_driver_rating, "field 'ratingBar'", RatingBar.class);
    target.ivCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    // The same view fills btnCard1 and receives the click listener; the lookup message names both
    // uses.
    view = Utils.findRequiredView(source, R.id.user_sign_card1_btn, "field 'btnCard1' and method 'click'");
    target.btnCard1 = Utils.castView(view, R.id.user_sign_card1_btn, "field 'btnCard1'", ImageButton.class);
    view2131232111 = view;
    // ButterKnife's debouncing listener ignores repeat clicks in quick succession before they
    // reach click, which then applies BtnClickUtil's own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image, "field 'ivCard2'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_card2_btn, "field 'btnCard2' and method 'click'");
    target.btnCard2 = Utils.castView(view, R.id.user_sign_card2_btn, "field 'btnCard2'", ImageButton.class);
    view2131232114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivCard3 = Utils.findRequiredViewAsType(source, R.id.user_sign_card3_image, "field 'ivCard3'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.user_sign_card3_btn, "field 'btnCard3' and method 'click'");
    target.btnCard3 = Utils.castView(view, R.id.user_sign_card3_btn, "field 'btnCard3'", ImageButton.class);
    view2131232117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_user_sign_card_btn, "field 'btnAddCard' and method 'click'");
    target.btnAddCard = Utils.castView(view, R.id.add_user_sign_card_btn, "field 'btnAddCard'", TextView.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rellayCard1 = Utils.findRequiredViewAsType(source, R.id.user_sign_card1_image_rellay, "field 'rellayCard1'", RelativeLayout.class);
    target.rellayCard2 = Utils.findRequiredViewAsType(source, R.id.user_sign_card2_image_rellay, "field 'rellayCard2'", RelativeLayout.class);
    target.rellayCard3 = Utils.findRequiredViewAsType(source, R.id.user_sign_card3_image_rellay, "field 'rellayCard3'", RelativeLayout.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    // Back, commit and the bank card row are bound only for their clicks, with no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'click'");
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSignActivity target = this.target;
    // target is cleared on the next line, so a repeat call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.cbAgree = null;
    target.mSignaturePad = null;
    target.ratingBar = null;
    target.ivCard1 = null;
    target.btnCard1 = null;
    target.ivCard2 = null;
    target.btnCard2 = null;
    target.ivCard3 = null;
    target.btnCard3 = null;
    target.btnAddCard = null;
    target.rellayCard1 = null;
    target.rellayCard2 = null;
    target.rellayCard3 = null;
    target.tvCardNo = null;
    target.tvCardName = null;

    // Each stored clickable view loses its listener, so later clicks no longer reach the unbound
    // activity.
    view2131232111.setOnClickListener(null);
    view2131232111 = null;
    view2131232114.setOnClickListener(null);
    view2131232114 = null;
    view2131232117.setOnClickListener(null);
    view2131232117 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
  }
}
