/*
 * Binds the five views of a shop search row, including the Fresco SimpleDraweeView icon, into
 * SearchShopListHolder's fields and sets them to null in unbind. unbind may be called once per
 * binding object; a second call throws IllegalStateException.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class SearchShopListHolder_ViewBinding implements Unbinder {
  private SearchShopListHolder target;

  /**
   * rellay_item is read here as a RelativeLayout to match the holder's field. A different widget
   * class at that id makes the lookup throw, and so does a missing id.
   */
  public SearchShopListHolder_ViewBinding(SearchShopListHolder target, View source) {
    this.target = target;

    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.search_shop_list_icon, "field 'ivShopIcon'", SimpleDraweeView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.search_shop_list_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.search_shop_list_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.search_shop_list_distance, "field 'tvShopDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchShopListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopDistance = null;
  }
}
