/*
 * Renders one complaint option as a selectable label. setData shows the entity's text and styles
 * the label from its checked flag: white on a blue background when checked, black on a
 * gray-bordered background otherwise.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ComplaintListEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;

public class SelectComplaintHolder extends BaseHolder<ComplaintListEntity> {
    @BindView(R.id.select_car_type_item)
    TextView tvCarType;

    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    public SelectComplaintHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(ComplaintListEntity mData) {

        tvCarType.setText(mData.text);

        // Colour and background are reset in both branches because the holder is reused for other
        // entries, and a style that was only half reset would carry over.
        if (mData.checked) {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        } else {
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }

    }
}
