/*
 * Binds a DemandBulletinEntity to a list row showing route tags with area names, unit price, cargo
 * and remaining weight, a route distance and a distance-from-you figure. Like the order list
 * holder, it uses the tag-driven mode that init reads into type. In mode 1 a headline banner may
 * show, and homeStatus 1 replaces the date with an accepted icon. A row click opens
 * BulletinOrderDetailActivity directly when homeStatus is 1 and otherwise posts the entity to the
 * default EventBus. The call button posts a CallPhoneNumberEntity.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.eventbus.CallPhoneNumberEntity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.MapUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class HomeDemandNewsHolder extends BaseHolder<DemandBulletinEntity> {

    @BindView(R.id.find_delivery_order_new_rellay)
    RelativeLayout rellayNew;
    @BindView(R.id.find_delivery_order_new_text)
    TextView tvNew;

    @BindView(R.id.delivery_order_status_icon)
    ImageView ivOrderStatus;

    @BindView(R.id.distancefromyou)
    TextView distancefromyou;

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
    @BindView(R.id.delivery_order_list_distance)
    TextView tvDistance;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;


    /**
     * Display mode from the root view's tag_first tag. It is 0 without a tag, which skips the
     * banner and status handling in setData.
     */
    private int type;

    public HomeDemandNewsHolder(View mView) {
        super(mView);
    }

    @Override
    public void init() {
        super.init();
        // The tag must parse as an int, or parseInt throws NumberFormatException.
        if (null != mView.getTag(R.id.tag_first)) {
            type = Integer.parseInt(mView.getTag(R.id.tag_first).toString());
        }
    }

    @Override
    public void setData(final DemandBulletinEntity mData) {
        // Reset first, since only the branch below turns these the other way. Otherwise a rebound
        // holder would keep the previous row's icon.
        tvCreateDate.setVisibility(View.VISIBLE);
        ivOrderStatus.setVisibility(View.GONE);
        if (type == 1) {
            if (!StringUtil.isNullOrEmpty(mData.typeTitle)){
                tvNew.setText(mData.typeTitle);
                rellayNew.setVisibility(View.VISIBLE);
            } else {
                rellayNew.setVisibility(View.GONE);
            }
            if (mData.homeStatus == 1){
                tvCreateDate.setVisibility(View.GONE);
                ivOrderStatus.setVisibility(View.VISIBLE);
                ivOrderStatus.setImageResource(R.drawable.order_list_has_accept);
            }
        }

        // setData needs startArea, endArea and distance with its start point to be non-null. Area
        // names are wrapped in parentheses, e.g. "(X)".
        tvStartingCity.setText("(" + mData.startArea.areaName + ")");
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText("(" + mData.endArea.areaName + ")");
        tvCargoType.setText("￥" + mData.unitPrice + "元/" + mData.specs);
        tvCreateDate.setText(mData.pastTime);

        if (!StringUtil.isNullOrEmpty(mData.avatar)){
            FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        } else {
            ivOwnerIcon.setImageURI((android.net.Uri) null);
        }
        // The route distance is divided by 1000 and "km" is appended. The second figure is the
        // value MapUtil.CalCurDisBetPoiThePhone returns for the start point, divided by 1000 and
        // rounded, e.g. 12500 becomes 12.5, which rounds to 13.
        tvDistance.setText( mData.distance.distance / 1000 + "km");
        double distance = MapUtil.CalCurDisBetPoiThePhone(mData.distance.start.latitude, mData.distance.start.longitude);
        distancefromyou.setText("距离你:" + Math.round(distance / 1000) + "km");

        // Produces "name(type) total吨 / 剩余 rest吨" from goodsName, goodsType, sumWeight and
        // residueWeight.
        tvCargoWeight.setText(mData.goodsName + "(" + mData.goodsType + ") " + mData.sumWeight+"吨 / 剩余 " + mData.residueWeight + "吨");

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // homeStatus 1 opens the detail screen with the entity id under "orderId". Every
                // other status leaves handling to a DemandBulletinEntity subscriber.
                if (mData.homeStatus == 1){
                    Intent intent = new Intent(mContext, BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    mContext.startActivity(intent);
                } else {
                    EventBus.getDefault().post(mData);
                }
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses contactPhone, unlike the order list holder, which reads demandcontactphone.
                CallPhoneNumberEntity entity = new CallPhoneNumberEntity();
                entity.phoneNumber = mData.contactPhone;
                EventBus.getDefault().post(entity);
            }
        });
    }
}
