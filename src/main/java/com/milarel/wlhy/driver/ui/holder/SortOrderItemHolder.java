/*
 * Shows one sort option. setData writes the entity's fieldName and disables the label when the
 * option is checked, so the current choice appears in the disabled state.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;

public class SortOrderItemHolder extends BaseHolder<CarTypeEntity> {


    @BindView(R.id.tv_value)
    TextView tvValue;

    public SortOrderItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CarTypeEntity mData) {
        tvValue.setText(mData.fieldName);
        // checked true gives enabled false and the reverse, and the state is set again on every
        // bind.
        tvValue.setEnabled(!mData.checked);
    }

}
