/*
 * Shows one car length choice as a button, highlighting it when it matches the selected entry
 * stored in the view's tag. Tapping it posts the CarLengthEntity on the default EventBus. init has
 * to run before setData, because setData compares against the index that init reads from the tag.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarLengthEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;

import de.greenrobot.event.EventBus;

public class SelectCarLengthHolder extends BaseHolder<CarLengthEntity> {
    @BindView(R.id.select_car_type_item)
    TextView tvCarType;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;
    private CarLengthEntity index;

    public SelectCarLengthHolder(View view) {
        super(view);
    }

    @Override
    public void init() {
        super.init();
        if(mView.getTag(R.id.tag_first) != null){
            index = (CarLengthEntity)mView.getTag(R.id.tag_first);
        }
    }

    @Override
    public void setData(final CarLengthEntity mData){
        tvCarType.setText(mData.fieldName);
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(mData);
            }
        });
        // Entries are matched by fieldName, not by identity, so every entry sharing the selected
        // fieldName is highlighted.
        if (index.fieldName.equals(mData.fieldName)){
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvCarType.setBackgroundResource(R.drawable.blue_btn_bg);
        }else {
            // This branch restores the normal colours so that a reused holder does not keep an
            // earlier highlight.
            tvCarType.setTextColor(mContext.getResources().getColor(R.color.black));
            tvCarType.setBackgroundResource(R.drawable.gray_border_btn_bg);
        }
    }
}
