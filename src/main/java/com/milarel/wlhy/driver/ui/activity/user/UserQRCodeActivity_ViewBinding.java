/*
 * Wires UserQRCodeActivity to its views. The constructor finds the QR ImageView and the back
 * button in the given root and attaches a debounced listener that forwards to click. The button is
 * kept so unbind can detach the listener.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserQRCodeActivity_ViewBinding implements Unbinder {
  private UserQRCodeActivity target;

  private View view2131230824;

  @UiThread
  public UserQRCodeActivity_ViewBinding(UserQRCodeActivity target) {
    // The activity window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserQRCodeActivity_ViewBinding(final UserQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // This lookup throws when the layout lacks the id or the view is not an ImageView.
    target.ivUserQRCode = Utils.findRequiredViewAsType(source, R.id.user_qrcode_image, "field 'ivUserQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserQRCodeActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserQRCode = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
