/*
 * Binds UserCarrierMemberListActivity's annotated fields to views under a root view and sends
 * clicks from five of them to the activity's click(View). The constructor assigns every field and
 * listener, and unbind, allowed once, clears the same set. The five view-prefixed fields keep the
 * clicked views only so their listeners can be removed.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserCarrierMemberListActivity_ViewBinding implements Unbinder {
  private UserCarrierMemberListActivity target;

  private View view2131230807;

  private View view2131230954;

  private View view2131230955;

  private View view2131230824;

  private View view2131230790;

  public UserCarrierMemberListActivity_ViewBinding(UserCarrierMemberListActivity target) {
    // The decor view root covers the whole window, so ids from the activity's full layout resolve
    // here.
    this(target, target.getWindow().getDecorView());
  }

  public UserCarrierMemberListActivity_ViewBinding(final UserCarrierMemberListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another type, so the activity never sees a null bound view after construction.
    target.lvUserCarrier = Utils.findRequiredViewAsType(source, R.id.user_carrier_member_listview, "field 'lvUserCarrier'", RecyclerView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKey'", EditText.class);
    // all_carrier_member, carrier_member_query and carrier_member_query_remove are both activity
    // fields and click sources, so each is found once as a View, cast for the field, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.all_carrier_member, "field 'allCarrier' and method 'click'");
    target.allCarrier = Utils.castView(view, R.id.all_carrier_member, "field 'allCarrier'", TextView.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carrier_member_query, "field 'queryCarrier' and method 'click'");
    target.queryCarrier = Utils.castView(view, R.id.carrier_member_query, "field 'queryCarrier'", TextView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carrier_member_query_remove, "field 'removeQuery' and method 'click'");
    target.removeQuery = Utils.castView(view, R.id.carrier_member_query_remove, "field 'removeQuery'", TextView.class);
    view2131230955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    // back_btn and add_btn have no activity field; they are bound here only as click sources.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'click'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCarrierMemberListActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserCarrier = null;
    target.btnEdit = null;
    target.etKey = null;
    target.allCarrier = null;
    target.queryCarrier = null;
    target.removeQuery = null;
    target.tvEmpty = null;
    target.titleBar = null;

    // Each listener is detached before its reference is dropped; the listener objects hold the
    // final target captured by the constructor.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230955.setOnClickListener(null);
    view2131230955 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
