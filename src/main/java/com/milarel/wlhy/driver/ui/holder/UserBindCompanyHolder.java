/*
 * Fills one company row: sizes it to full screen width by 100dp, loads or clears the avatar, sets
 * the rating, and puts the company's name and contact name into two text views. A row click posts
 * the CompanyEntity itself on the default EventBus for whatever subscriber handles that type.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

public class UserBindCompanyHolder extends BaseHolder<CompanyEntity> {


    @BindView(R.id.user_bind_company_icon)
    SimpleDraweeView ivIcon;

    @BindView(R.id.user_bind_company_ratingbar)
    RatingBar ratingBar;

    @BindView(R.id.user_bind_company_name)
    TextView tvCompanyName;

    @BindView(R.id.user_bind_company_car_info)
    TextView tvCompanyCarInfo;

    @BindView(R.id.user_bind_company_order_count)
    TextView tvCompanyOrderCount;

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public UserBindCompanyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final CompanyEntity mData) {
        RelativeLayout.LayoutParams linParams = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), LayoutUtil.dip2px(mContext, 100));
        rellayItem.setLayoutParams(linParams);

        // With no avatar URL, the icon is cleared.
        if (!StringUtil.isNullOrEmpty(mData.avatarFile)) {
            FrescoUtil.loadUrl(mData.avatarFile, ivIcon);
        } else {
            ivIcon.setImageURI((android.net.Uri) null);
        }
        // The rating comes straight from evaluation, with no rounding here.
        ratingBar.setRating(mData.evaluation);

        // name goes to the car-info view and contactName to the company-name view.
        tvCompanyCarInfo.setText(mData.name);
        tvCompanyName.setText(mData.contactName);


        // A new listener each bind replaces the old one, so a rebound row posts its current
        // company rather than an earlier one.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });
    }
}
