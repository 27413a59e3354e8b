/*
 * Finds ReceiveGoodsActivity's checkbox, document image, bank-card labels, info and title text,
 * and weight field in its layout, and assigns them to the activity's fields. It also routes clicks
 * on the image, back, commit and bank-card views to the activity's click method. Lookups fail at
 * once if an id is missing or the view has another type. unbind clears those fields and detaches
 * the four listeners, and it may run only once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class ReceiveGoodsActivity_ViewBinding implements Unbinder {
  private ReceiveGoodsActivity target;

  private View viewCard1Image;

  private View viewCommitBtn;

  private View viewBackBtn;

  private View viewBankCard;

  public ReceiveGoodsActivity_ViewBinding(ReceiveGoodsActivity target) {
    // Uses the decor view as root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveGoodsActivity_ViewBinding(final ReceiveGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.user_sign_agree_checkbox, "field 'cbAgree'", CheckBox.class);
    // The document image is both a field and a click target, so one lookup serves both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.user_sign_card1_image, "field 'ivCard1' and method 'click'");
    target.ivCard1 = Utils.castView(view, R.id.user_sign_card1_image, "field 'ivCard1'", SimpleDraweeView.class);
    viewCard1Image = view;
    // This listener is the image's only guard against double taps, since click has no fast-click
    // check for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'tvTitle'", TextView.class);
    target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.et_load_weight, "field 'etLoadWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    viewCommitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank_card, "method 'click'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveGoodsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbAgree = null;
    target.ivCard1 = null;
    target.tvCardNo = null;
    target.tvCardName = null;
    target.tvInfo = null;
    target.tvTitle = null;
    target.etLoadWeight = null;

    // Removing the listeners stops the kept views from referencing the activity after unbind.
    viewCard1Image.setOnClickListener(null);
    viewCard1Image = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
  }
}
