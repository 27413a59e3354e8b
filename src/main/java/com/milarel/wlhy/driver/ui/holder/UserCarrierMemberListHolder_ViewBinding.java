/*
 * Connects a UserCarrierMemberListHolder to its row views. The constructor finds each view by id
 * in the source view, casts it and stores it on the holder. unbind clears those fields along with
 * its own reference to the holder. Construction must precede unbind, and unbind succeeds only
 * once.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserCarrierMemberListHolder_ViewBinding implements Unbinder {
  private UserCarrierMemberListHolder target;

  public UserCarrierMemberListHolder_ViewBinding(UserCarrierMemberListHolder target, View source) {
    this.target = target;

    // Every id must be present with the stated widget type or the lookup throws. The order of
    // these independent assignments carries no meaning.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.carrier_member_icon, "field 'ivBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.carrier_member_name, "field 'tvBankName'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.carrier_member_phone, "field 'tvCardName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.carrier_member_id_card, "field 'tvIdCard'", TextView.class);
    target.selectCarrier = Utils.findRequiredViewAsType(source, R.id.select_carrier_member, "field 'selectCarrier'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCarrierMemberListHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.rellayItem = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardName = null;
    target.tvIdCard = null;
    target.selectCarrier = null;
  }
}
