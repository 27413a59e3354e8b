/*
 * Renders one car-type choice as a text label whose colours show whether it is selected. setData
 * takes a CarTypeEntity, shows its fieldName and picks the style from its checked flag. The views
 * it uses are the fields that the matching binding class fills before setData runs.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;

public class SelectCarTypeHolder extends BaseHolder<CarTypeEntity> {
    @BindView(R.id.select_car_type_item)
    TextView tvCarType;

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    public SelectCarTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(CarTypeEntity mData) {

        tvCarType.setText(mData.fieldName);

        // Both branches set the text colour and the background, so a reused row never keeps the
        // styling of the entry it showed before.
        if (mData.checked) {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        } else {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }

    }
}
