/*
 * Shows one string entry as a square cell sized from the screen width. When the cell is tapped, it
 * posts that string on the default EventBus, wrapped in a CarNoTypeEntity, for whichever
 * subscriber handles the choice.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.eventbus.CarNoTypeEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;

import de.greenrobot.event.EventBus;

public class SelectCarnoTypeHolder extends BaseHolder<String> {

    @BindView(R.id.verify_driver_detail_carno_type)
    TextView tvCarnoType;

    @BindView(R.id.rellay_item)
    RelativeLayout rellayItem;

    public SelectCarnoTypeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {

    }


    @Override
    public void setData(final String mData) {

        // Each side is one ninth of the screen width, so a 1080 px screen gives 120 px squares.
        // The new params replace any that the layout file set on the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext) / 9, LayoutUtil.getSreenWidth(mContext) / 9);
        rellayItem.setLayoutParams(params);

        tvCarnoType.setText(mData);

        // A new listener replaces the old one on every bind, so a reused cell always posts its
        // current string. Each tap posts a fresh entity object.
        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarNoTypeEntity entity = new CarNoTypeEntity();
                entity.carNoType = (mData);
                EventBus.getDefault().post(entity);
            }
        });

    }

}
