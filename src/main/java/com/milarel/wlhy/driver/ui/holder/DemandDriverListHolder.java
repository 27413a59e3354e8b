/*
 * Fills one row of a driver list from a BulletinOrderEntity: setData sizes the row, writes the
 * time, weight, rating and name, loads or clears the avatar, and wires two click handlers. The
 * clicks do no work here. They post events on the default EventBus, one carrying the driver's
 * phone number and one carrying the row's entity, so a subscriber elsewhere must handle them. The
 * view fields are filled by the matching binding class before setData is called.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.eventbus.CallPhoneNumberEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class DemandDriverListHolder extends BaseHolder<BulletinOrderEntity> {

    @BindView(R.id.find_driver_list_icon)
    SimpleDraweeView ivDriverIcon;
    @BindView(R.id.find_driver_list_name)
    TextView tvDriverName;
    @BindView(R.id.find_driver_list_car_info)
    TextView tvCarInfo;
    @BindView(R.id.find_driver_list_order_count)
    TextView tvOrderCount;
    @BindView(R.id.find_driver_list_ratingbar)
    RatingBar ratingBar;
    @BindView(R.id.find_driver_list_call_btn)
    ImageView btnCall;
    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public DemandDriverListHolder(View itemview) {
        super(itemview);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final BulletinOrderEntity mData) {
        // Sets the row to the full screen width and a height of 100 dp converted to pixels,
        // replacing whatever layout params the row had before.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 100));
        rellayItem.setLayoutParams(params);
        tvCarInfo.setText("接单时间：" + mData.createDt);
        // A weight of zero or less shows "--" instead of a number, so a weight of 0 renders as the
        // label, then "--", then the ton unit.
        tvOrderCount.setText("接单：" + (mData.weight > 0 ? mData.weight : "--") + "吨");
        ratingBar.setRating(mData.evaluation);
        tvDriverName.setText(mData.driverName + " " + mData.driverCarNo);
        // The avatar is loaded only when a URL is present; otherwise the image is cleared.
        if (!StringUtil.isNullOrEmpty(mData.avatarFile)) {
            FrescoUtil.loadUrl(mData.avatarFile, ivDriverIcon);
        } else {
            ivDriverIcon.setImageURI((Uri) null);
        }
        // Listeners are set anew on each bind and replace the previous ones, so a recycled row's
        // clicks always use the mData captured here.
        btnCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CallPhoneNumberEntity entity = new CallPhoneNumberEntity();
                entity.phoneNumber = mData.driverPhone;
                EventBus.getDefault().post(entity);

            }
        });

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });
    }
}
