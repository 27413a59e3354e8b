/*
 * Connects a UserBulletinListHolder to the views of one inflated list row. The constructor finds
 * each of the holder's view fields by resource id inside the given source view, casts it to the
 * stated widget class and assigns it. unbind later sets those same fields back to null. The target
 * reference kept between the two calls is the only state. Construction must come first, and unbind
 * works only once, because a second call finds the reference already cleared and throws.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class UserBulletinListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is non-null from construction until the first
   * unbind call.
   */
  private UserBulletinListHolder target;

  /**
   * source must be the row's root view or an ancestor of every id listed below. Each lookup throws
   * instead of leaving a field null, so a layout missing any of these ids cannot be bound at all.
   */
  public UserBulletinListHolder_ViewBinding(UserBulletinListHolder target, View source) {
    this.target = target;

    // Each lookup also casts to the given class, so the rellay_item view here must be a
    // LinearLayout. The quoted field name only labels the error message when the id is missing or
    // the type does not match.
    target.rellayItem = Utils.findRequiredViewAsType(source, R.id.rellay_item, "field 'rellayItem'", LinearLayout.class);
    target.ivOwnerIcon = Utils.findRequiredViewAsType(source, R.id.delivery_order_icon, "field 'ivOwnerIcon'", SimpleDraweeView.class);
    target.tvStartingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_area, "field 'tvStartingArea'", TextView.class);
    target.tvStartingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_starting_point_city, "field 'tvStartingCity'", TextView.class);
    target.tvEndingArea = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_area, "field 'tvEndingArea'", TextView.class);
    target.tvEndingCity = Utils.findRequiredViewAsType(source, R.id.delivery_order_ending_point_city, "field 'tvEndingCity'", TextView.class);
    target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_type, "field 'tvCargoType'", TextView.class);
    target.tvCargoWeight = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_weight, "field 'tvCargoWeight'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_company, "field 'tvCompany'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_sum_price, "field 'tvSumPrice'", TextView.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.delivery_order_call_btn, "field 'btnCall'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // llActions is bound as a RelativeLayout, unlike the LinearLayout row root. Changing either
    // widget in the layout means changing both the class named here and the field's declared type
    // in the holder.
    target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", RelativeLayout.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
    target.btnView = Utils.findRequiredViewAsType(source, R.id.btn_view, "field 'btnView'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTransDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvTransDistance'", TextView.class);
    target.tvUploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'tvUploader'", TextView.class);
    target.tvRejectRemark = Utils.findRequiredViewAsType(source, R.id.delivery_order_list_reject_remark, "field 'tvRejectRemark'", TextView.class);
    target.layunBtn = Utils.findRequiredViewAsType(source, R.id.btn_layun_action, "field 'layunBtn'", TextView.class);
    target.llWeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_weight , "field 'llWeightLayout'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserBulletinListHolder target = this.target;
    // Guards against a repeated unbind: the reference is cleared just below, so a second call
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding no longer keeps the holder reachable.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views. After this, the
    // holder must not touch them until it is bound again.
    target.rellayItem = null;
    target.ivOwnerIcon = null;
    target.tvStartingArea = null;
    target.tvStartingCity = null;
    target.tvEndingArea = null;
    target.tvEndingCity = null;
    target.tvCargoType = null;
    target.tvCargoWeight = null;
    target.tvCreateDate = null;
    target.tvLoadTime = null;
    target.tvCompany = null;
    target.tvSumPrice = null;
    target.btnCall = null;
    target.tvOrderNo = null;
    target.tvStatus = null;
    target.llActions = null;
    target.btnAction = null;
    target.btnView = null;
    target.tvCarNo = null;
    target.ivCover = null;
    target.tvTransDistance = null;
    target.tvUploader = null;
    target.tvRejectRemark = null;
    target.layunBtn = null;
    target.llWeightLayout = null;
  }
}
