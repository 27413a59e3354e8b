/*
 * Shows a shipper's company name in a list row and hands that shipper to listeners on the default
 * EventBus when the row is tapped.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ShipperEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;

import de.greenrobot.event.EventBus;

/**
 * One shipper row of ShipperSelectDialog. Tapping the row posts the ShipperEntity on the default
 * EventBus.
 */
public class UserSelectShipperHolder extends BaseHolder<ShipperEntity> {

    @BindView(R.id.select_item)
    RelativeLayout selectItem;
    @BindView(R.id.shipper_company)
    TextView shipperName;

    public UserSelectShipperHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final ShipperEntity mData) {
        shipperName.setText(mData.companyName);
        // A new listener replaces the old one on each bind, so a reused row posts the shipper it
        // shows now.
        selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });
    }
}
