/*
 * Shows one comment entry in a list row by copying the rating, member name, phone, comment text,
 * order number, time and avatar from a CommentItemEntity into views that
 * CommentListHolder_ViewBinding fills by resource id. setData runs for each item shown, so it
 * writes every view, including empty values, to overwrite what a reused row displayed for an
 * earlier entry.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.CommentItemEntity;
import com.milarel.wlhy.driver.ui.base.BaseHolder;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.fresco.FrescoUtil;

public class CommentListHolder extends BaseHolder<CommentItemEntity> {

  @BindView(R.id.icon)
  SimpleDraweeView icon;
  @BindView(R.id.lb_name)
  TextView lbName;
  @BindView(R.id.lb_phone)
  TextView lbPhone;
  @BindView(R.id.comment_rating)
  RatingBar commentRating;
  @BindView(R.id.comment_content)
  TextView commentContent;
  @BindView(R.id.order_no)
  TextView orderNo;
  @BindView(R.id.order_time)
  TextView orderTime;

  public CommentListHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void init() {
    // Adds nothing to BaseHolder's setup.
    super.init();
  }

  @Override
  public void setData(CommentItemEntity entity) {
    // A null entity is ignored and leaves the row showing whatever it held before.
    if(entity!=null){
      // The rating is always applied. Each text field below is set from the entity, and an empty
      // value clears the view's current text.
      commentRating.setRating(entity.level);
      if(!StringUtil.isNullOrEmpty(entity.memberName)){
        lbName.setText(entity.memberName);
      }else{
        lbName.setText("");
      }
      if(!StringUtil.isNullOrEmpty(entity.content)){
        commentContent.setText(entity.content);
      }else{
        commentContent.setText("");
      }
      if(!StringUtil.isNullOrEmpty(entity.orderNo)){
        // The order number is prefixed with a fixed label, so "A1" is shown with that label
        // directly in front of it.
        orderNo.setText("运单号："+entity.orderNo);
      }else{
        orderNo.setText("");
      }
      if(!StringUtil.isNullOrEmpty(entity.createDt)){
        orderTime.setText(entity.createDt);
      }else{
        orderTime.setText("");
      }
      if(!StringUtil.isNullOrEmpty(entity.phone)){
        lbPhone.setText(entity.phone);
      }else{
        lbPhone.setText("");
      }
      if(!StringUtil.isNullOrEmpty(entity.avatar)){
        // The avatar is requested only for a non-empty URL. Otherwise the icon's current image is
        // cleared.
        FrescoUtil.loadUrl(entity.avatar,icon);
      }else{
        icon.setImageURI((Uri) null);
      }
    }
  }
}
