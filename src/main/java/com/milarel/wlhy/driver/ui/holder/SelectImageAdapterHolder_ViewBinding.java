/*
 * Connects a SelectImageAdapterHolder to its layout. The constructor looks up the SimpleDraweeView
 * by id in the source view and stores it in the holder, and unbind clears that field.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class SelectImageAdapterHolder_ViewBinding implements Unbinder {
  private SelectImageAdapterHolder target;

  public SelectImageAdapterHolder_ViewBinding(SelectImageAdapterHolder target, View source) {
    this.target = target;

    // Fails at bind time if select_image_photo is absent or is not a SimpleDraweeView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.select_image_photo, "field 'ivImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SelectImageAdapterHolder target = this.target;
    // Only the first unbind succeeds; clearing target makes later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
