/*
 * Connects OrderDetailActivity's vehicle, cargo, route, price, issuer and contact fields to views
 * in the given root, and routes taps on the confirm, receipt and assigned-text views, the issuer
 * row, back, the location row, the assign buttons, the call button and the two phone-call buttons
 * to click(). The constructor keeps every clicked view in a field of its own so unbind can take
 * its listener off again. unbind nulls all the activity fields it set and then those listeners,
 * and may run only once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

/**
 * Binds the order detail views and sends every bound click to click().
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to refuse a second call.
   */
  private OrderDetailActivity target;

  /**
   * Each of these eleven views is a click source; keeping it lets unbind remove exactly the
   * listeners set here.
   */
  private View backBtnView;

  private View deliveryOrderPublishIssuerRellayView;

  private View orderConfirmBtnView;

  private View deliveryOrderDetailLocationRellayView;

  private View orderAssignedTextView;

  /**
   * Seven of these, this one and the back button among them, have no activity field, so these
   * fields are their only reference here.
   */
  private View orderNoAssignedBtnView;

  private View orderAssignedBtnView;

  private View deliveryOrderDetailCallBtnView;

  private View orderReceiptBtnView;

  private View orderDetailContactPhoneCallView;

  private View orderDetailReceiverPhoneCallView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call it.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // view is reused for each click source: looked up, stored and given a listener before the next
    // lookup.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field, so a layout change fails here rather than on later use.
    target.tvCarCube = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_cube, "field 'tvCarCube'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCargoLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_load_time, "field 'tvCargoLoadTime'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoUnload = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_cargo_unload, "field 'tvCargoUnload'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_remark, "field 'tvRemark'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.delivery_order_tips_text, "field 'tvTips'", TextView.class);
    // The view at bottom_rellay1 must be a LinearLayout, or the cast fails.
    target.linlayBottom = Utils.findRequiredViewAsType(source, R.id.bottom_rellay1, "field 'linlayBottom'", LinearLayout.class);
    // Views that are both a field and a click source are found once and then cast, so the field
    // and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.order_confirm_btn, "field 'btnOrderConfirm' and method 'click'");
    target.btnOrderConfirm = Utils.castView(view, R.id.order_confirm_btn, "field 'btnOrderConfirm'", TextView.class);
    orderConfirmBtnView = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a fast
    // double tap calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_receipt_btn, "field 'btnOrderReceipt' and method 'click'");
    target.btnOrderReceipt = Utils.castView(view, R.id.order_receipt_btn, "field 'btnOrderReceipt'", TextView.class);
    orderReceiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The assigned text is both shown and clickable.
    view = Utils.findRequiredView(source, R.id.order_assigned_text, "field 'tvOrderAssigned' and method 'click'");
    target.tvOrderAssigned = Utils.castView(view, R.id.order_assigned_text, "field 'tvOrderAssigned'", TextView.class);
    orderAssignedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The area, density, price and issuer views bound next are plain fields with no listener.
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_density, "field 'tvDensity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_price, "field 'tvPrice'", TextView.class);
    // The issuer icon must be a SimpleDraweeView in the layout.
    target.ivIssuserIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_icon, "field 'ivIssuserIcon'", SimpleDraweeView.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_name, "field 'tvIssuerName'", TextView.class);
    target.tvIssuerPhone = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_phone, "field 'tvIssuerPhone'", TextView.class);
    target.ratingBarIssuer = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_publish_issuer_ratingbar, "field 'ratingBarIssuer'", RatingBar.class);
    // The contact and receiver sections are cast to LinearLayout, while the owner and issuer rows
    // are RelativeLayout; each class must match the layout.
    target.rellayContactDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_detail_rellay, "field 'rellayContactDetail'", LinearLayout.class);
    target.rellayReceiverDetail = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_detail_rellay, "field 'rellayReceiverDetail'", LinearLayout.class);
    target.tvOwnerContactName = Utils.findRequiredViewAsType(source, R.id.order_detail_owner_name, "field 'tvOwnerContactName'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_address, "field 'tvContactAddress'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.order_detail_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_location, "field 'tvLocation'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_name, "field 'tvOwnerName'", TextView.class);
    target.rellayOwnerDetail = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_owner_rellay, "field 'rellayOwnerDetail'", RelativeLayout.class);
    // The issuer row is the last view that gets both a field and a listener.
    view = Utils.findRequiredView(source, R.id.delivery_order_publish_issuer_rellay, "field 'rellayPublishIssuer' and method 'click'");
    target.rellayPublishIssuer = Utils.castView(view, R.id.delivery_order_publish_issuer_rellay, "field 'rellayPublishIssuer'", RelativeLayout.class);
    deliveryOrderPublishIssuerRellayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on views only take clicks: no activity field is set, and the stored view is the
    // only reference.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_location_rellay, "method 'click'");
    deliveryOrderDetailLocationRellayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Every source shares one click(View), which receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.order_no_assigned_btn, "method 'click'");
    orderNoAssignedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_assigned_btn, "method 'click'");
    orderAssignedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_order_detail_call_btn, "method 'click'");
    deliveryOrderDetailCallBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two phone-call buttons are separate from the phone texts tvContactPhone and
    // tvReceiverPhone, which take no clicks here.
    view = Utils.findRequiredView(source, R.id.order_detail_contact_phone_call, "method 'click'");
    orderDetailContactPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_receiver_phone_call, "method 'click'");
    orderDetailReceiverPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the null check and the clearing work on one value.
    OrderDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as used before any field is cleared.
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object is still
    // referenced.
    target.tvCarCube = null;
    target.tvCarLength = null;
    target.tvCargoLoadTime = null;
    target.tvCargoType = null;
    target.tvCargoUnload = null;
    target.tvCarType = null;
    target.tvCarWeight = null;
    target.tvCreateDate = null;
    target.tvRemark = null;
    target.tvEndingCity = null;
    target.tvStartingCity = null;
    target.tvTips = null;
    target.linlayBottom = null;
    target.btnOrderConfirm = null;
    target.btnOrderReceipt = null;
    target.tvOrderAssigned = null;
    target.tvStartingArea = null;
    target.tvEndingArea = null;
    target.tvDensity = null;
    target.tvPrice = null;
    target.ivIssuserIcon = null;
    target.tvIssuerName = null;
    target.tvIssuerPhone = null;
    target.ratingBarIssuer = null;
    target.rellayContactDetail = null;
    target.rellayReceiverDetail = null;
    target.tvOwnerContactName = null;
    target.tvContactAddress = null;
    target.tvContactPhone = null;
    target.tvReceiverName = null;
    target.tvReceiverAddress = null;
    target.tvReceiverPhone = null;
    target.tvLocation = null;
    target.tvOwnerName = null;
    target.rellayOwnerDetail = null;
    target.rellayPublishIssuer = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which reference the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    deliveryOrderPublishIssuerRellayView.setOnClickListener(null);
    deliveryOrderPublishIssuerRellayView = null;
    orderConfirmBtnView.setOnClickListener(null);
    orderConfirmBtnView = null;
    deliveryOrderDetailLocationRellayView.setOnClickListener(null);
    deliveryOrderDetailLocationRellayView = null;
    orderAssignedTextView.setOnClickListener(null);
    orderAssignedTextView = null;
    orderNoAssignedBtnView.setOnClickListener(null);
    orderNoAssignedBtnView = null;
    orderAssignedBtnView.setOnClickListener(null);
    orderAssignedBtnView = null;
    deliveryOrderDetailCallBtnView.setOnClickListener(null);
    deliveryOrderDetailCallBtnView = null;
    orderReceiptBtnView.setOnClickListener(null);
    orderReceiptBtnView = null;
    orderDetailContactPhoneCallView.setOnClickListener(null);
    orderDetailContactPhoneCallView = null;
    orderDetailReceiverPhoneCallView.setOnClickListener(null);
    orderDetailReceiverPhoneCallView = null;
  }
}
