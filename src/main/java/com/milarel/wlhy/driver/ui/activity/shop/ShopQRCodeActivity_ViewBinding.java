/*
 * Binds the QR code screen. It assigns the drawee view for shop_qrcode_image into
 * ShopQRCodeActivity.ivQRCode and routes back button clicks to the activity's click(View) through
 * a debouncing listener. unbind() reverses both by nulling the image field and detaching the
 * listener, and may run only once per binding.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class ShopQRCodeActivity_ViewBinding implements Unbinder {
  private ShopQRCodeActivity target;

  private View view7f080068;

  public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopQRCodeActivity_ViewBinding(final ShopQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // ivQRCode stays null until this assignment, so loading the QR image has to come after
    // binding.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.shop_qrcode_image, "field 'ivQRCode'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopQRCodeActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;

    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
