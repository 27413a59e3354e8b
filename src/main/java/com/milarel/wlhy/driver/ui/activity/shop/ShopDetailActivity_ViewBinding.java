/*
 * Wires the shop detail screen's views and click handlers into a ShopDetailActivity, and later
 * detaches them. The constructor looks up seven views by id and writes them into the activity's
 * fields. It then finds the back, share, call and navigation buttons and routes each one's clicks
 * to the activity's single click(View) through a debouncing listener. Each button view is kept in
 * a field so unbind() can remove its listener. unbind() may run only once, and it leaves the
 * activity's bound view fields null.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Kept only so unbind() can clear the back button's listener; the next three fields do the same
   * for share, call and navigation.
   */
  private View view7f080068;

  private View view7f080419;

  private View view7f0800d1;

  private View view7f0802f3;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing from
    // the layout or has another view type, so a layout mismatch fails here at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.shop_detail_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.shop_detail_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.shop_detail_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.shop_detail_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.shop_detail_distance, "field 'tvDistance'", TextView.class);
    target.lvShopList = Utils.findRequiredViewAsType(source, R.id.shop_detail_listview, "field 'lvShopList'", RecyclerView.class);
    target.rellayOtherProduct = Utils.findRequiredViewAsType(source, R.id.other_product_btn_rellay, "field 'rellayOtherProduct'", RelativeLayout.class);
    // All four buttons share one handler; the activity tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080068 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach click().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'click'");
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'click'");
    view7f0800d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_btn, "method 'click'");
    view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind() throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.lvShopList = null;
    target.rellayOtherProduct = null;

    // Listeners are removed as well as the fields cleared, since each anonymous listener holds a
    // reference to the activity through the captured target.
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f0800d1.setOnClickListener(null);
    view7f0800d1 = null;
    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
  }
}
