/*
 * Binds a DemandBulletinEntity to a list row showing the route's provinces and tags, unit price,
 * cargo with remaining weight, publish time, contact name and two distance strings taken from the
 * entity. Unlike the other holders, it has no mode and posts no events. Both the row click and the
 * call button first ask UserSp.sharedInstance().checkAuth(). Only when that returns true do they
 * open DemandDetailActivity or dial the contact through CommonUtil.callNumber.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.sp.UserSp;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class IssuerOrderListHolder extends BaseHolder<DemandBulletinEntity> {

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
    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;
    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;
    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;
    @BindView(R.id.delivery_order_list_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance)
    TextView tvTransDistance;
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;


    public IssuerOrderListHolder(View mView) {
        super(mView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final DemandBulletinEntity mData) {
        // startArea and endArea must be non-null, and the city views show getProvince() rather
        // than areaName. Every view is set on each call, so no reset step is needed before
        // rebinding.
        tvStartingCity.setText(mData.startArea.getProvince());
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        tvEndingCity.setText(mData.endArea.getProvince());
        tvCargoType.setText("￥" + mData.unitPrice + "元/" + mData.specs);
        tvCreateDate.setText(mData.pastTime);

        if (!StringUtil.isNullOrEmpty(mData.avatar)){
            FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        } else {
            ivOwnerIcon.setImageURI((android.net.Uri) null);
        }
        // The loading distance comes preformatted from getDistanceStr and is wrapped as "约…装货".
        // getTransDistanceStr is shown exactly as returned.
        tvDistance.setText("约" + mData.getDistanceStr() + "装货");
        tvTransDistance.setText(mData.getTransDistanceStr());

        // Two text parts go to CommonUtil.getColorStr with R.color.gray_9e: the cargo label and
        // the remaining weight in specs units. For example, residueWeight 5 and specs "吨" give
        // "剩余5吨".
        tvCargoWeight.setText(CommonUtil.getColorStr(0, R.color.gray_9e,
                new String[] {mData.goodsName + "（" + mData.goodsType + "）：", "剩余" + mData.residueWeight + mData.specs}));

        // The same helper pairs the publish-time label with createDt.
        tvLoadTime.setText(CommonUtil.getColorStr(0, R.color.gray_9e,
                new String[] {"发 布 时 间：", mData.createDt}));

        tvCompany.setText(mData.contactName);

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkAuth returns false the click does nothing here. Otherwise the detail
                // screen gets the id under "orderId" and a "type" extra of 1.
                if (UserSp.sharedInstance().checkAuth()){
                    Intent intent = new Intent(mContext, DemandDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }
            }
        });

        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth()){
                    // Dials directly through CommonUtil instead of posting a CallPhoneNumberEntity
                    // as the other holders do.
                    CommonUtil.callNumber(mData.contactPhone, mContext);
                }
            }
        });
    }
}
