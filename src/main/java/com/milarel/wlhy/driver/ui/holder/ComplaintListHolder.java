/*
 * Displays one complaint in a list row and opens its detail screen on tap. setData fills the type,
 * order number, content and time views bound by resource id, writing each one on every call so
 * that a reused row carries nothing over. It then sets a click listener that sends the complaint
 * id to ComplainDetailActivity.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ComplaintItemEntity;
import com.milarel.wlhy.driver.ui.activity.complain.ComplainDetailActivity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;

public class ComplaintListHolder extends BaseHolder<ComplaintItemEntity> {
  @BindView(R.id.complaint_type)
  TextView complaintType;
  @BindView(R.id.complaint_order_no)
  TextView complaintOrderNo;
  @BindView(R.id.complaint_content)
  TextView complaintContent;
  @BindView(R.id.complaint_time)
  TextView complaintTime;
  @BindView(R.id.item_cell)
  RelativeLayout itemCell;

  public ComplaintListHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void init() {
    super.init();
  }

  @Override
  public void setData(final ComplaintItemEntity mData) {

    // mData must be non-null. The type view alone is hidden when its value is empty; the other
    // views are cleared when their value is empty.
    if (!StringUtil.isNullOrEmpty(mData.complaintTypeStr)) {
      // Visibility is restored explicitly because the row may have been hidden for an earlier item
      // that had no type.
      complaintType.setVisibility(View.VISIBLE);
      complaintType.setText(mData.complaintTypeStr);
    } else {
      complaintType.setVisibility(View.GONE);
    }

    if (!StringUtil.isNullOrEmpty(mData.orderNo)) {
      // A fixed label precedes the number, as in the comment list.
      complaintOrderNo.setText("运单号：" + mData.orderNo);
    } else {
      complaintOrderNo.setText("");
    }
    if (!StringUtil.isNullOrEmpty(mData.complaintContent)) {
      complaintContent.setText(mData.complaintContent);
    } else {
      complaintContent.setText("");
    }
    if (!StringUtil.isNullOrEmpty(mData.createDt)) {
      complaintTime.setText(mData.createDt);
    } else {
      complaintTime.setText("");
    }

    // The listener is replaced on each bind and captures this item. Unlike the bulletin rows, it
    // starts the activity without consulting UserSp.
    itemCell.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(mContext, ComplainDetailActivity.class);
        intent.putExtra("id", mData.id);
        mContext.startActivity(intent);
      }
    });
  }
}
