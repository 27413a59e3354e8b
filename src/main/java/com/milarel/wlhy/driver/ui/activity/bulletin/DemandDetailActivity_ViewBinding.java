/*
 * Binds the DemandDetailActivity layout to the activity. It fills 31 view fields and sends taps
 * from four views to the activity's click(View) handler. The constructor resolves each id under a
 * root view, casts it to the declared type, and attaches a debouncing listener where a click is
 * needed. It also remembers those clickable views here. unbind() nulls every field it set and
 * removes the four listeners, and a second call throws.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

/**
 * One binder serves one activity instance. The lookups require the activity's content view to be
 * present already.
 */
public class DemandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind() runs. Its null value marks the binder as spent.
   */
  private DemandDetailActivity target;

  /**
   * These four fields keep the views that got listeners, and unbind() relies on each one being
   * non-null.
   */
  private View backBtnClickView;

  private View rellayOwnerDetailClickView;

  private View ownerCallClickView;

  private View btnCommitClickView;

  /**
   * Looks up views across the entire window by starting from its decor view.
   */
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id or a wrong view type throws IllegalStateException with
   * the field description. Fields assigned before the failure remain on the activity.
   */
  public DemandDetailActivity_ViewBinding(final DemandDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvStartingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingPointArea'", TextView.class);
    target.tvStartingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingPointCity'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvEndingPointArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingPointArea'", TextView.class);
    target.tvEndingPointCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingPointCity'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarCube = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_cube, "field 'tvCarCube'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_goodtype, "field 'tvGoodType'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
    target.linlayDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_driver_linlay, "field 'linlayDriverList'", LinearLayout.class);
    // The RecyclerView is only stored here. This binder sets no adapter or layout manager on it.
    target.lvDriverList = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_driver_listview, "field 'lvDriverList'", RecyclerView.class);
    // This id is both a field and a click target. The view is fetched once and then cast to
    // LinearLayout, so the layout must declare a LinearLayout or a subclass under this id.
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_owner_detail_rellay, "field 'rellayOwnerDetail' and method 'click'");
    target.rellayOwnerDetail = Utils.castView(view, R.id.delivery_order_detail_owner_detail_rellay, "field 'rellayOwnerDetail'", LinearLayout.class);
    rellayOwnerDetailClickView = view;
    // All four listeners forward to the same click(View), which must branch on the view's id. The
    // debouncing base class ignores a second tap on any debounced view until a message it posts to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.ratingBarOwner = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_ratingbar, "field 'ratingBarOwner'", RatingBar.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_name, "field 'tvOwnerName'", TextView.class);
    target.tvOwnerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_phone, "field 'tvOwnerPhone'", TextView.class);
    // commit_btn reuses the shared view variable. The previous view is already saved in
    // rellayOwnerDetailClickView, so overwriting the variable loses nothing.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_settlement, "field 'tvSettlement'", TextView.class);
    target.tvOdd = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_odd, "field 'tvOdd'", TextView.class);
    target.tvLoseWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_loseWeight, "field 'tvLoseWeight'", TextView.class);
    target.tvFixedFee = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_fixedfee, "field 'tvFixedFee'", TextView.class);
    target.tvInsure = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_insure, "field 'tvInsure'", TextView.class);
    target.rlPayCycle = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_pay_cycle_rellay, "field 'rlPayCycle'", RelativeLayout.class);
    target.tvPayCycle = Utils.findRequiredViewAsType(source, R.id.tv_pay_cycle, "field 'tvPayCycle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // back_btn and the owner call view get listeners but no activity field. They are reachable
    // afterwards only through backBtnClickView and ownerCallClickView.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_owner_call, "method 'click'");
    ownerCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the field can be cleared before any view work. A
    // repeated call then meets the null check below.
    DemandDetailActivity target = this.target;
    // Guards against double unbinding, which would otherwise fail later on the already-nulled
    // click view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 31 view fields set by the constructor are nulled, so activity code running after
    // unbind() sees null instead of a detached view.
    target.tvStartingPointArea = null;
    target.tvStartingPointCity = null;
    target.tvDensity = null;
    target.tvEndingPointArea = null;
    target.tvEndingPointCity = null;
    target.tvCreateDate = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvCarWeight = null;
    target.tvCarCube = null;
    target.tvGoodType = null;
    target.tvLoadTime = null;
    target.tvRemark = null;
    target.tvPrice = null;
    target.linlayDriverList = null;
    target.lvDriverList = null;
    target.rellayOwnerDetail = null;
    target.ivOwnerIcon = null;
    target.ratingBarOwner = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.btnCommit = null;
    target.tvSettlement = null;
    target.tvOdd = null;
    target.tvLoseWeight = null;
    target.tvFixedFee = null;
    target.tvInsure = null;
    target.rlPayCycle = null;
    target.tvPayCycle = null;
    target.tvOrderNo = null;
    target.tvStatus = null;

    // Removing each listener breaks the link from the view to the activity through the captured
    // target. Only then is the reference dropped.
    rellayOwnerDetailClickView.setOnClickListener(null);
    rellayOwnerDetailClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    ownerCallClickView.setOnClickListener(null);
    ownerCallClickView = null;
  }
}
