/*
 * Shows one fuel price entry with the driver price, a struck-through public price and a pay
 * button. When the button is enabled, tapping it posts the entry on the default EventBus for a
 * subscriber to handle.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.model.OilStationPriceEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;

import de.greenrobot.event.EventBus;

public class OilPriceListHolder extends BaseHolder<OilStationPriceEntity> {
    @BindView(R.id.tv_price_title)
    TextView tvName;
    @BindView(R.id.tv_price_now)
    TextView tvPriceNow;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.btn_pay)
    TextView btnPay;

    public OilPriceListHolder(View view) {
        super(view);
    }

    /**
     * isSame is compared by equals with the String "1", so only a String "1" enables the button;
     * an Integer 1 leaves it disabled. Android delivers no clicks to a disabled view, so the
     * listener fires only when the button is enabled.
     */
    public void setData(final OilStationPriceEntity mData, Object isSame){
        super.setData(mData);
        if (!StringUtil.isNullOrEmpty(mData.name)){
            tvName.setText(mData.name);
        } else {
            tvName.setText("油品");
        }
        tvPriceNow.setText("￥" + mData.driverPrice);
        tvPriceOld.setText("￥" + mData.publicPrice);
        tvPriceOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        btnPay.setEnabled(isSame.equals("1"));
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });

    }
}
