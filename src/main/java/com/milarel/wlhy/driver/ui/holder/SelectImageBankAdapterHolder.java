/*
 * Shows one chosen image as a square thumbnail and reports taps. setData sizes the view to a third
 * of the screen width and loads the entity's local file with Fresco. On click it posts the
 * ImageEntity on the default EventBus, with its adapter position as id. Unlike the picker holder,
 * every position shows a photo and there is no camera tile.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ImageEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

import de.greenrobot.event.EventBus;

/**
 * 单个图片的Holder
 */
public class SelectImageBankAdapterHolder extends BaseHolder<ImageEntity> {


    @BindView(R.id.select_image_photo)
    SimpleDraweeView ivImage;


    public SelectImageBankAdapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void setData(final ImageEntity mData) {
        // The cast requires a FrameLayout parent. On a 720 px wide screen each side becomes 240
        // px.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivImage.getLayoutParams();
        layoutParams.width = LayoutUtil.getSreenWidth(mContext) / 3;
        layoutParams.height = LayoutUtil.getSreenWidth(mContext) / 3;
        ivImage.setLayoutParams(layoutParams);

        FrescoUtil.loadUrl("file://" + mData.getPath(), ivImage);

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the tap happens, so the id matches the row's current
                // place. The same entity object is modified and then posted.
                mData.setId(getAdapterPosition());
                EventBus.getDefault().post(mData);
            }
        });

    }


}
