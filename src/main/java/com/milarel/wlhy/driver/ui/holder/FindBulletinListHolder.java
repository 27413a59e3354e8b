/*
 * Fills one card in the freight bulletin list from a DemandBulletinEntity: start and end tags with
 * their provinces, cargo type, time text, owner avatar, distances, remaining weight and a price.
 * Both the card and its call button act only when UserSp.sharedInstance().checkAuth() returns
 * true. The card then opens DemandDetailActivity with the bulletin id under "orderId", and the
 * button passes the contact phone to CommonUtil.callNumber. Because setData may run many times on
 * the same holder, its branches overwrite or clear views instead of leaving old values behind.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.net.Uri;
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

public class FindBulletinListHolder extends BaseHolder<DemandBulletinEntity> {

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    @BindView(R.id.delivery_order_icon)
    SimpleDraweeView ivOwnerIcon;                //货主头像
    /**
     * Despite the names, tvStartingArea shows startTag and tvStartingCity shows the start
     * province. The end pair follows the same split.
     */
    @BindView(R.id.delivery_order_starting_point_area)
    TextView tvStartingArea;
    @BindView(R.id.delivery_order_starting_point_city)
    TextView tvStartingCity;
    @BindView(R.id.delivery_order_ending_point_area)
    TextView tvEndingArea;
    @BindView(R.id.delivery_order_ending_point_city)
    TextView tvEndingCity;
    @BindView(R.id.delivery_order_list_type)
    TextView tvCargoType;                    //货物种类
    @BindView(R.id.delivery_order_list_weight)
    TextView tvCargoWeight;             //货物重量
    @BindView(R.id.delivery_order_list_create_date)
    TextView tvCreateDate;           //下单日期
    @BindView(R.id.delivery_order_list_distance)
    TextView tvDistance;           //所需里程
    @BindView(R.id.delivery_order_list_company)
    TextView tvCompany;
    @BindView(R.id.delivery_order_list_load_time)
    TextView tvLoadTime;           //装货时间
    @BindView(R.id.delivery_order_call_btn)
    ImageView btnCall;           //拨打电话
    @BindView(R.id.tv_distance)
    TextView tvTransDistance;           //路程信息

    public FindBulletinListHolder(View itemview) {
        super(itemview);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final DemandBulletinEntity mData) {
        // Either area may be null, and the province text is then cleared.
        if (mData.startArea != null) {
            tvStartingCity.setText(mData.startArea.getProvince());
        } else {
            tvStartingCity.setText("");
        }
        tvStartingArea.setText(mData.startTag);
        tvEndingArea.setText(mData.endTag);
        if (mData.endArea != null) {
            tvEndingCity.setText(mData.endArea.getProvince());
        } else {
            tvEndingCity.setText("");
        }
        tvCargoType.setText(mData.goodsType);
        tvCreateDate.setText(mData.pastTime);
        if (!StringUtil.isNullOrEmpty(mData.avatar)) {
            FrescoUtil.loadUrl(mData.avatar, ivOwnerIcon);
        } else {
            ivOwnerIcon.setImageURI((Uri) null);
        }
        // The two distance strings come from the entity's getDistanceStr and getTransDistanceStr
        // and are only wrapped in fixed label text here.
        tvDistance.setText("约" + mData.getDistanceStr() + "装货");
        tvTransDistance.setText("运距：" + mData.getTransDistanceStr());
        // residueWeight and specs are joined with nothing between them, so 30 followed by a specs
        // of "t" displays "30t".
        tvCargoWeight.setText(mData.residueWeight + mData.specs);

        // The price appears only when standards is null or empty, shown as "￥" followed by
        // unitPrice. A non-empty standards leaves this view blank.
        if (!StringUtil.isNullOrEmpty(mData.standards)) {
            tvCompany.setText("");
        } else {
            tvCompany.setText("￥" + mData.unitPrice);
        }

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false checkAuth result ends the click with no navigation.
                if (UserSp.sharedInstance().checkAuth()) {
                    Intent intent = new Intent(mContext, DemandDetailActivity.class);
                    intent.putExtra("orderId", mData.id);
                    mContext.startActivity(intent);
                }
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSp.sharedInstance().checkAuth())
                    CommonUtil.callNumber(mData.demandContactPhone, mContext);
            }
        });
    }
}
