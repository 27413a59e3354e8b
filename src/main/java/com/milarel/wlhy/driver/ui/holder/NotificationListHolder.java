/*
 * Fills one notification row from a NotificationEntity and makes the row open a detail screen for
 * two kinds of notification. setData stretches the row to the screen width, derives the title from
 * infoType, copies content and createDt into text views, and installs a click listener that
 * captures the entity. On click, infoType "m4" uses registId and "m8" parses an order id out of
 * content. Every other type does nothing on click.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.NotificationEntity;
import com.milarel.wlhy.driver.ui.activity.bulletin.BulletinOrderDetailActivity;
import com.milarel.wlhy.driver.ui.activity.bulletin.DemandDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.LayoutUtil;
import com.milarel.wlhy.driver.util.StringUtil;

public class NotificationListHolder extends BaseHolder<NotificationEntity> {
    @BindView(R.id.notification_list_title)
    TextView tvNotificationTitle;
    @BindView(R.id.notification_list_text)
    TextView tvNotificationDetail;
    @BindView(R.id.notification_list_time)
    TextView tvCreateTime;
    @BindView(R.id.rellay_item)
    LinearLayout rellayItem;

    public NotificationListHolder(View view) {
        super(view);
    }

    public void init(){
        super.init();
    }

    @Override
    public void setData(final NotificationEntity mData){
        // The width is the screen width reported by LayoutUtil and the height wraps the content.
        // These params replace whatever layout params the row had before.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutUtil.getSreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        rellayItem.setLayoutParams(layoutParams);

        // These are separate ifs, not else-ifs. An infoType that matches none of them leaves
        // the title empty.
        tvNotificationTitle.setText("");
        // Each code maps to one fixed title. The codes are distinct strings, so at most one branch
        // matches and the order of the checks does not matter. "m6" and "m7" share a title.
        if (mData.infoType.equals("m1")){
            tvNotificationTitle.setText("运单状态");
        }
        if (mData.infoType.equals("m2")){
            tvNotificationTitle.setText("入账消息");
        }
        if (mData.infoType.equals("m3")){
            tvNotificationTitle.setText("通知消息");
        }
        if (mData.infoType.equals("m4")){
            tvNotificationTitle.setText("货源信息");
        }
        if (mData.infoType.equals("m7") || mData.infoType.equals("m6")){
            tvNotificationTitle.setText("油气消费消息");
        }
        if (mData.infoType.equals("m8")){
            tvNotificationTitle.setText("货主给您派单啦");
        }
        tvNotificationDetail.setText(mData.content);
        tvCreateTime.setText(mData.createDt);

        rellayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "m4" with a non-empty registId opens DemandDetailActivity, with registId
                // passed under the "orderId" key.
                if (!StringUtil.isNullOrEmpty(mData.registId) && !StringUtil.isNullOrEmpty(mData.infoType)
                        && mData.infoType.equals("m4")){
                    //货源信息，跳转详情
                    Intent intent = new Intent(mContext, DemandDetailActivity.class);
                    intent.putExtra("orderId", mData.registId);
                    mContext.startActivity(intent);
                }
                // A single infoType cannot be both "m4" and "m8", so one click starts at most one
                // activity. For "m8" the order id is the text after the last full-width colon in
                // content. For example, "abc：123：456" splits into three pieces and passes "456".
                if (!StringUtil.isNullOrEmpty(mData.infoType) && mData.infoType.equals("m8")
                        && !StringUtil.isNullOrEmpty(mData.content)){
                    String[] strArray = mData.content.split("：");
                    // split drops trailing empty pieces. Content with no full-width colon, or
                    // content ending in one such as "abc：", yields a single piece, so nothing
                    // opens.
                    if (strArray.length > 1){
                        Intent intent1 = new Intent(mContext, BulletinOrderDetailActivity.class);
                        intent1.putExtra("orderId", strArray[strArray.length-1]);
                        mContext.startActivity(intent1);
                    }

                }
            }
        });

    }
}
