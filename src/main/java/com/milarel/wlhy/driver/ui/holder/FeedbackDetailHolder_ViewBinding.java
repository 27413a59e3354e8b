/*
 * Binds a FeedbackDetailHolder to its row. The constructor finds the four views by id and stores
 * them in the holder's fields, and unbind nulls them along with the target. Each lookup throws if
 * its id is missing from the source view, and calling unbind twice throws.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class FeedbackDetailHolder_ViewBinding implements Unbinder {
  private FeedbackDetailHolder target;

  public FeedbackDetailHolder_ViewBinding(FeedbackDetailHolder target, View source) {
    this.target = target;

    target.replyType = Utils.findRequiredViewAsType(source, R.id.reply_type, "field 'replyType'", TextView.class);
    target.feedContent = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'feedContent'", TextView.class);
    target.feedTime = Utils.findRequiredViewAsType(source, R.id.replay_time, "field 'feedTime'", TextView.class);
    target.adviceImg = Utils.findRequiredViewAsType(source, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyType = null;
    target.feedContent = null;
    target.feedTime = null;
    target.adviceImg = null;
  }
}
