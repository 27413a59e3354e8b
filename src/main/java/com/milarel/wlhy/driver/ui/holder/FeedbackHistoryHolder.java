/*
 * Fills one row of the feedback history list from a FeedbackHistoryListEntity: the type label, the
 * feedback text, the first reply and the creation time, each with an empty or hidden fallback.
 * Tapping the row starts FeedbackDetailActivity with the entity's id under the "feedId" extra. The
 * view ids carry complaint names, and complaintOrderNo is the view that holds the feedback
 * content.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.FeedbackHistoryListEntity;
import com.milarel.wlhy.driver.ui.activity.FeedbackDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;

public class FeedbackHistoryHolder extends BaseHolder<FeedbackHistoryListEntity> {

    @BindView(R.id.item_cell)
    RelativeLayout itemCell;
    @BindView(R.id.complaint_type)
    TextView complaintType;
    @BindView(R.id.complaint_order_no)
    TextView complaintOrderNo;
    @BindView(R.id.complaint_content)
    TextView complaintContent;
    @BindView(R.id.complaint_time)
    TextView complaintTime;

    public FeedbackHistoryHolder(View view) {
        super(view);
    }

    @Override
    public void setData(final FeedbackHistoryListEntity mData) {
        super.setData(mData);
        // An empty type hides the label with GONE, so it takes no space. A later item that has a
        // type makes it VISIBLE again, which matters because rows are recycled.
        if(!StringUtil.isNullOrEmpty(mData.feedbackTypeStr)){
            complaintType.setVisibility(View.VISIBLE);
            complaintType.setText(mData.feedbackTypeStr);
        }else {
            complaintType.setVisibility(View.GONE);
        }
        if(!StringUtil.isNullOrEmpty(mData.feedbackContent)){
            complaintOrderNo.setText(mData.feedbackContent);
        }else {
            complaintOrderNo.setText("");
        }
        // Only the first reply is shown. A null or empty reply list leaves that view empty.
        complaintContent.setText("");
        // The clear above runs first, so a reply list whose first entry has empty text still
        // leaves the view blank instead of showing a recycled row's reply.
        if(mData.feedbackReplyDtoList!=null && mData.feedbackReplyDtoList.size()>0){
            if(!StringUtil.isNullOrEmpty(mData.feedbackReplyDtoList.get(0).replyContent)){
                complaintContent.setText(mData.feedbackReplyDtoList.get(0).replyContent);
            }
        }
        if(!StringUtil.isNullOrEmpty(mData.createDt)){
            complaintTime.setText(mData.createDt);
        }else {
            complaintTime.setText("");
        }
        itemCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedbackDetailActivity.class);
                intent.putExtra("feedId",mData.id);
                mContext.startActivity(intent);
            }
        });
    }
}
