/*
 * Renders one fuel station row: the name, a contact phone or a placeholder, a stop marker, the
 * distance in kilometres, and the first product's price and name over a coloured cover. setData
 * resets the price views before filling them, so a holder reused for another station starts blank.
 * Tapping the row opens OilStationDetailActivity with the whole entity and its id.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.model.OilStationEntity;
import com.milarel.wlhy.driver.model.OilStationPriceEntity;
import com.milarel.wlhy.driver.ui.activity.oil.OilStationDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.CommonUtil;
import com.milarel.wlhy.driver.util.StringUtil;

public class OilStationListHolder extends BaseHolder<OilStationEntity> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_stop)
    TextView tvStop;

    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.oil_type_name)
    TextView oilName;

    @BindView(R.id.price_cover)
    RelativeLayout priceCover;

    public OilStationListHolder(View view) {
        super(view);
    }

    public void setData(final OilStationEntity mData){
        super.setData(mData);
        tvTitle.setText(mData.stationName);
        if (!StringUtil.isNullOrEmpty(mData.linkMobile)){
            tvPhone.setText("联系电话：" + mData.linkMobile);
        }else {
            tvPhone.setText("联系电话：" + "暂无");
        }

        // The stop marker is hidden only when status equals "1". Any other value shows it.
        tvStop.setVisibility(mData.status.equals("1") ? View.GONE : View.VISIBLE);
        // distance is treated as metres and shown with two decimals. For example, 1500 becomes 1.5
        // and then "1.50". The label, number and unit go to CommonUtil.getColorStr as separate
        // pieces.
        tvAddress.setText(CommonUtil.getColorStr(1, R.color.orange_ff, new String[]{"距离您",
                String.format("%.2f", (double)mData.distance/1000), "km"}));

        oilPrice.setText("");
        oilName.setText("");
        oilPrice.setBackgroundColor(Color.TRANSPARENT);
        priceCover.setBackgroundColor(Color.TRANSPARENT);
        // Only the first product is shown, and an empty goodsList leaves the reset blank state. If
        // the first product is null, the price stays empty but the translucent price background
        // and the second cover colour still apply.
        if (mData.goodsList.size() > 0){
            OilStationPriceEntity priceEntity = mData.goodsList.get(0);
            if (priceEntity != null){
                oilPrice.setText("￥" + priceEntity.driverPrice);//司机折扣价
            }
            oilPrice.setBackgroundColor(Color.argb(55, 255, 255, 255));
            // The cover gets one opaque colour when the product name contains "油" and another one
            // otherwise, including when the name is empty.
            if (priceEntity != null && !StringUtil.isNullOrEmpty(priceEntity.name) && priceEntity.name.contains("油")){
                priceCover.setBackgroundColor(Color.argb(255, 255, 73, 57));
            }else {
                priceCover.setBackgroundColor(Color.argb(255, 25, 142, 171));
            }

            if (priceEntity != null && !StringUtil.isNullOrEmpty(priceEntity.name)){
                oilName.setText(priceEntity.name);
            }
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OilStationDetailActivity.class);
                Bundle bundle = new Bundle();
                // The entity goes in as a Serializable under "oilStation", and its id goes in
                // separately under "stationId".
                bundle.putSerializable("oilStation", mData);
                bundle.putString("stationId", mData.id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
