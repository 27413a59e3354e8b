/*
 * Connects a ShopDetailFileListHolder to its row layout. The constructor looks up the container,
 * the icon and the two text views by id in the source view and stores each in the matching holder
 * field. unbind nulls all four, so the holder no longer references the views.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class ShopDetailFileListHolder_ViewBinding implements Unbinder {
  private ShopDetailFileListHolder target;

  public ShopDetailFileListHolder_ViewBinding(ShopDetailFileListHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the source view or if the view there is
    // not of the requested type, such as a non-RelativeLayout at rellay_item.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.shop_detail_file_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.shop_detail_file_name, "field 'tvFileName'", TextView.class);
    target.tvFilePrice = Utils.findRequiredViewAsType(source, R.id.shop_detail_file_price, "field 'tvFilePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailFileListHolder target = this.target;
    // unbind may run only once; target is cleared right after this check, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rellayItem = null;
    target.ivIcon = null;
    target.tvFileName = null;
    target.tvFilePrice = null;
  }
}
