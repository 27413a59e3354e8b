/*
 * Wires the member-add screen's views into UserCarrierMemberAddActivity fields and routes five
 * clickable views to its single click(View) handler. The constructor looks up each view by id
 * under the given root, casts it to the field's declared type, and keeps each clickable view in
 * its own view-prefixed field so unbind can later detach the listener. unbind must run at most
 * once, after construction; it clears every field it set on the activity and every listener it
 * attached.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserCarrierMemberAddActivity_ViewBinding implements Unbinder {
  private UserCarrierMemberAddActivity target;

  /**
   * Held only so unbind can remove the click listener set on carrier_member_post_id_card_image;
   * the other view-prefixed fields play the same role for their own ids.
   */
  private View view2131230953;

  private View view2131230948;

  private View view2131231004;

  private View view2131230824;

  private View view2131230956;

  public UserCarrierMemberAddActivity_ViewBinding(UserCarrierMemberAddActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be present somewhere in
    // the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public UserCarrierMemberAddActivity_ViewBinding(final UserCarrierMemberAddActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view is not of the given class, so a layout change that drops or retypes one
    // of these ids fails here at bind time.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
    target.llyBotton = Utils.findRequiredViewAsType(source, R.id.llybotton, "field 'llyBotton'", LinearLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    // Clickable views are fetched first as a plain View and then cast, because the same view
    // object is both assigned to the activity field and stored here for listener removal.
    view = Utils.findRequiredView(source, R.id.carrier_member_post_id_card_image, "field 'postIdImage' and method 'click'");
    target.postIdImage = Utils.castView(view, R.id.carrier_member_post_id_card_image, "field 'postIdImage'", SimpleDraweeView.class);
    view2131230953 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous debounced click is
    // still pending on the main thread, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carrier_member_anti_id_card_image, "field 'antiIdImage' and method 'click'");
    target.antiIdImage = Utils.castView(view, R.id.carrier_member_anti_id_card_image, "field 'antiIdImage'", SimpleDraweeView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.carrier_member_name, "field 'etUserName'", EditText.class);
    target.etUserIdCard = Utils.findRequiredViewAsType(source, R.id.carrier_member_id_card, "field 'etUserIdCard'", EditText.class);
    target.etSearchIdCard = Utils.findRequiredViewAsType(source, R.id.carrier_search_id_card, "field 'etSearchIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.carrier_member_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_btn and carrier_search_go have no field on the activity; they are bound only for their
    // clicks and stored here just for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carrier_search_go, "method 'click'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCarrierMemberAddActivity target = this.target;
    // A second unbind call fails here instead of touching the views again, because target is
    // nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.llInformation = null;
    target.llyBotton = null;
    target.text1 = null;
    target.text2 = null;
    target.postIdImage = null;
    target.antiIdImage = null;
    target.etUserName = null;
    target.etUserIdCard = null;
    target.etSearchIdCard = null;
    target.etPhone = null;
    target.btnCommit = null;

    // Listeners are removed so the views no longer hold the anonymous listener objects, which
    // reference the activity.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
