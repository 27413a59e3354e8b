/*
 * Binds the seven views of a comment list row to CommentListHolder's fields by resource id and
 * clears them again on unbind(). Every lookup is required, so a layout that lacks any of the ids,
 * or holds one with another view type, makes the constructor throw. unbind() empties target first,
 * so a second call throws IllegalStateException instead of releasing twice, and after it the
 * holder's view fields are all null.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class CommentListHolder_ViewBinding implements Unbinder {
  private CommentListHolder target;

  public CommentListHolder_ViewBinding(CommentListHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", SimpleDraweeView.class);
    target.lbName= Utils.findRequiredViewAsType(source, R.id.lb_name, "field 'lbName'", TextView.class);
    target.lbPhone= Utils.findRequiredViewAsType(source, R.id.lb_phone, "field 'lbPhone'", TextView.class);

    target.commentRating= Utils.findRequiredViewAsType(source, R.id.comment_rating, "field 'commentRating'", RatingBar.class);
    target.commentContent= Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.orderNo= Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.orderTime= Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.lbName= null;
    target.lbPhone= null;

    target.commentRating= null;
    target.commentContent= null;
    target.orderNo= null;
    target.orderTime= null;
  }
}
