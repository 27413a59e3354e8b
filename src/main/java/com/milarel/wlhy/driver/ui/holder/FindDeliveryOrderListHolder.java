/*
 * Binds one DeliveryOrderEntity to a list row showing the route, vehicle requirement, cargo
 * weight, counts and an avatar. Its click handlers do not act themselves; they hand the entity or
 * a phone number to the default EventBus. init reads an integer mode from the root view's
 * tag_first tag into type, and setData uses that mode. Mode 1 adds a headline banner, hides the
 * call button frame and, for some status codes, swaps the date for a status icon. Each setData
 * call first resets the views it toggles, so one holder can be bound to a new entity without
 * keeping the last one's state.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.eventbus.CallPhoneNumberEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class FindDeliveryOrderListHolder extends BaseHolder<DeliveryOrderEntity> {

    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;
    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;
    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;
    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_create_count)
    TextView tvOrderCreateCount;
    @BindView(R.id.delivery_order_successed_count)
    TextView tvOrderSuccessedCount;
    @BindView(R.id.delivery_order_status_icon)
    ImageView ivOrderStatus;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;


    /**
     * Display mode read from the view tag. It stays 0 when no tag is set, and then every type == 1
     * branch in setData is skipped.
     */
    private int type;

    public FindDeliveryOrderListHolder(View mView) {
        super(mView);
    }

    @Override
    public void init() {
        super.init();
        // The tag's toString must parse as an int, or parseInt throws NumberFormatException. A
        // missing tag leaves type unchanged.
        if (null != mView.getTag(R.id.tag_first)) {
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
        }
    }

    @Override
    public void setData(final DeliveryOrderEntity mData) {
        // These two are reset first because the branches below only flip them the other way.
        // Without the reset, a holder bound again would keep the previous row's status icon.
        tvCreateDate.setVisibility(View.VISIBLE);
        ivOrderStatus.setVisibility(View.GONE);
        if (type == 1) {
            if (!StringUtil.isNullOrEmpty(mData.typeTitle)){
                tvNew.setText(mData.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }
            // The call button and the word over it share a frame, so both go together.
            ((View) btnCall.getParent()).setVisibility(View.GONE);
            // Codes 1, 111 and 1111 share the first icon, and 3 or 4 get the second. Any other
            // code keeps the date showing. The icon takes the date's place.
            if (mData.status == 1 || mData.status == 111 || mData.status == 1111){//已报名
                tvCreateDate.setVisibility(View.GONE);
                ivOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.order_list_has_send_icon);
            } else if (mData.status == 3 || mData.status == 4){//已接单
                tvCreateDate.setVisibility(View.GONE);
                ivOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.order_list_has_accept);
            }
        }

        if (!StringUtil.isNullOrEmpty(mData.avatar)) {
            FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        } else {
            // A null URI blanks the avatar, so a rebound holder doesn't show the previous owner's
            // picture.
            ivOwnerIcon.setImageURI((Uri) null);
        }
        // All four route fields are cleared first, because each is filled only when its area and
        // fullAddress are present.
        tvStartingCity.setText("");
        tvStartingArea.setText("");
        tvEndingArea.setText("");
        tvEndingCity.setText("");
        if (null != mData.startArea) {
            // Only a non-empty fullAddress fills both views. The city view gets areaName and the
            // area view gets the text before the first space, e.g. "A B C" gives "A".
            if (!StringUtil.isNullOrEmpty(mData.startArea.fullAddress)) {
                tvStartingCity.setText(mData.startArea.areaName);
                tvStartingArea.setText(mData.startArea.fullAddress.split(" ")[0]);
            }
        }
        if (null != mData.endArea){
            if (!StringUtil.isNullOrEmpty(mData.endArea.fullAddress)) {
                tvEndingArea.setText(mData.endArea.fullAddress.split(" ")[0]);
                tvEndingCity.setText(mData.endArea.areaName);
            }
        }
        // Builds "length shape", with "不限" standing in for either missing part. For example, a
        // null length and shape "X" give "不限 X", and both missing give "不限 不限".
        String carString = "";
        if (StringUtil.isNullOrEmpty(mData.carLength)){
            carString += "不限";
        } else {
            carString += mData.carLength;
        }
        if (StringUtil.isNullOrEmpty(mData.carShape)){
            carString += " 不限";
        } else {
            carString = carString.concat(" " + mData.carShape);
        }
        tvCargoType.setText(carString);
        tvCreateDate.setText(mData.pastTime);
        tvCargoWeight.setText(mData.goodsType + " " + mData.weight + "吨");
        tvOrderCreateCount.setText("发货数：" + mData.orderCount);
        tvOrderSuccessedCount.setText("交易数：" + mData.carryCount);


        // The row click posts the bound entity, so a subscriber for DeliveryOrderEntity decides
        // what happens. Each bind replaces the listener, and the final mData keeps this bind's
        // entity.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // demandcontactphone is wrapped in a CallPhoneNumberEntity, which leaves dialing
                // to whichever subscriber handles that type.
                CallPhoneNumberEntity entity = new CallPhoneNumberEntity();
                entity.phoneNumber = mData.demandcontactphone;
                EventBus.getDefault().post(entity);
            }
        });
    }
}
