/*
 * Assigns the four views of an oil price row into OilPriceListHolder's fields and clears them in
 * unbind, following Butter Knife's Unbinder contract of a single unbind call.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class OilPriceListHolder_ViewBinding implements Unbinder {
  private OilPriceListHolder target;

  /**
   * btn_pay is looked up as a plain TextView. A missing id or a wrong view class under source
   * throws with the quoted field name.
   */
  public OilPriceListHolder_ViewBinding(OilPriceListHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvName'", TextView.class);
    target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tvPriceNow'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", TextView.class);
  }

  @Override
  public void unbind() {
    OilPriceListHolder target = this.target;
    // A second unbind finds target null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPriceNow = null;
    target.tvPriceOld = null;
    target.btnPay = null;
  }
}
