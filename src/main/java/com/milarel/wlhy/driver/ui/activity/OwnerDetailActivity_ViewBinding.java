/*
 * Looks up the owner-detail screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on the follow, back and call buttons to the activity's click method.
 * Each lookup fails at once if the layout lacks the id or the view has the wrong type. The quoted
 * text names the field or method in that failure's message. unbind reverses the work: it clears
 * every stored view and removes the three listeners so the views no longer hold the activity.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class OwnerDetailActivity_ViewBinding implements Unbinder {
  private OwnerDetailActivity target;

  private View viewFollowBtn;

  private View viewBackBtn;

  private View viewCallBtn;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set
   * when this runs.
   */
  public OwnerDetailActivity_ViewBinding(OwnerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OwnerDetailActivity_ViewBinding(final OwnerDetailActivity target, View source) {
    this.target = target;

    // One temporary, reused for each view that needs both a listener and a reference kept for
    // unbind.
    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_phone, "field 'tvPhone'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvSuccessedCount = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_successed_count, "field 'tvSuccessedCount'", TextView.class);
    target.tvFeedBackRate = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_feedback_rate, "field 'tvFeedBackRate'", TextView.class);
    // The follow button is both a field and a click target, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'btnFollow' and method 'click'");
    target.btnFollow = Utils.castView(view, R.id.follow_btn, "field 'btnFollow'", TextView.class);
    viewFollowBtn = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.publish_issuer_detail_delivery_listview, "field 'lvOrders'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn, "method 'click'");
    viewCallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OwnerDetailActivity target = this.target;
    // A second unbind, or any unbind after the bindings are cleared, is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ratingBar = null;
    target.tvOrderCount = null;
    target.tvSuccessedCount = null;
    target.tvFeedBackRate = null;
    target.btnFollow = null;
    target.refreshLayout = null;
    target.lvOrders = null;

    // Listeners are removed only from views kept here; the activity's plain fields just lose their
    // reference.
    viewFollowBtn.setOnClickListener(null);
    viewFollowBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCallBtn.setOnClickListener(null);
    viewCallBtn = null;
  }
}
