/*
 * Shows one square thumbnail in an image picker grid, where position 0 is a camera tile instead of
 * a photo. setData sizes the image, shows either the camera icon or a local file loaded through
 * Fresco, and sets a tap handler. On tap it posts the ImageEntity on the default EventBus, tagged
 * with its current adapter position.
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
public class SelectImageAdapterHolder extends BaseHolder<ImageEntity>{


    @BindView(R.id.select_image_photo)
    SimpleDraweeView ivImage;


    public SelectImageAdapterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    public void setData(final ImageEntity mData) {
        // The cast needs the image's parent to be a FrameLayout. Width and height are both a third
        // of the screen width, so a 1080 px screen gives 360 px squares.
        FrameLayout.LayoutParams layoutParams =(FrameLayout.LayoutParams)ivImage.getLayoutParams();
        layoutParams.width = LayoutUtil.getSreenWidth(mContext)/3;
        layoutParams.height = LayoutUtil.getSreenWidth(mContext)/3;
        ivImage.setLayoutParams(layoutParams);
        itemView.findViewById(R.id.select_image_camera_text).setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        if (getAdapterPosition() == 0){
            ivImage.setImageResource(R.drawable.select_image_camera_icon);
        } else{
            FrescoUtil.loadUrl("file://"+mData.getPath(), ivImage);
        }


        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // matches the row's place at that moment; id 0 marks the camera tile. The shared
                // entity object is changed before it is posted.
                mData.setId(getAdapterPosition());
                EventBus.getDefault().post(mData);
            }
        });

    }



}
