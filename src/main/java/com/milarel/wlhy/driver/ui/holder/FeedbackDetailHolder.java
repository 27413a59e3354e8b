/*
 * Shows one message in a feedback thread from a FeedbackHistoryItemEntity. A badge marks who wrote
 * it, and then the text, the time and an optional attached image are filled in. Tapping the image
 * opens ZoomImageActivity with the image URL passed under the "path" extra.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.FeedbackHistoryItemEntity;
import com.milarel.wlhy.driver.ui.activity.ZoomImageActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class FeedbackDetailHolder extends BaseHolder<FeedbackHistoryItemEntity>{

    @BindView(R.id.reply_type)
    TextView replyType;
    @BindView(R.id.reply_content)
    TextView feedContent;
    @BindView(R.id.replay_time)
    TextView feedTime;
    @BindView(R.id.advice_img)
    SimpleDraweeView adviceImg;

    public FeedbackDetailHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final FeedbackHistoryItemEntity mData) {
        super.setData(mData);
        // A replyPeople of 0 gets the "答" label with the system badge shape. Any other value gets
        // "我" with the default shape.
        if (mData.replyPeople == 0) {
            replyType.setText("答");
            replyType.setBackgroundResource(R.drawable.em_shape_system);
        } else {
            replyType.setText("我");
            replyType.setBackgroundResource(R.drawable.em_shape);
        }
        feedContent.setText(mData.replyContent);
        feedTime.setText(mData.createDt);
        // The image loads only when both the attachment name and its URL are non-empty. Otherwise
        // the view is cleared, so a recycled row does not keep the previous item's picture.
        if (!StringUtil.isNullOrEmpty(mData.additionalImg) && !StringUtil.isNullOrEmpty(mData.additionalImgUrl)){
            FrescoUtil.loadUrl(mData.additionalImgUrl,adviceImg);
        } else {
            adviceImg.setImageURI((Uri) null);
        }
        adviceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZoomImageActivity.class);
                intent.putExtra("path",mData.additionalImgUrl);
                mContext.startActivity(intent);

            }
        });
    }
}
