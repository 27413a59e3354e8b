/*
 * Connects a SelectImageBankAdapterHolder to its layout. The constructor finds the
 * SimpleDraweeView by id in the source view and assigns it to the holder, and unbind nulls it.
 */
package com.milarel.wlhy.driver.ui.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class SelectImageBankAdapterHolder_ViewBinding implements Unbinder {
  private SelectImageBankAdapterHolder target;

  public SelectImageBankAdapterHolder_ViewBinding(SelectImageBankAdapterHolder target,
      View source) {
    this.target = target;

    // Fails here if select_image_photo is missing or is not a SimpleDraweeView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.select_image_photo, "field 'ivImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SelectImageBankAdapterHolder target = this.target;
    // A second unbind throws, because target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
