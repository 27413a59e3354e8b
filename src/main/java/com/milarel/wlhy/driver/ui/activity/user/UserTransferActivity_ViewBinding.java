/*
 * Connects UserTransferActivity to its layout. It stores the phone input field in the activity. It
 * sends debounced taps on the back and commit buttons to the activity's single click method, which
 * tells them apart by view id. unbind removes both listeners, clears the field, and may run only
 * once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserTransferActivity_ViewBinding implements Unbinder {
  private UserTransferActivity target;

  private View view7f080068;

  private View view7f08011c;

  @UiThread
  public UserTransferActivity_ViewBinding(UserTransferActivity target) {
    // With no root given, the window's decor view is searched for all ids, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTransferActivity_ViewBinding(final UserTransferActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes binding fail here.
    target.etTransferId = Utils.findRequiredViewAsType(source, R.id.user_transfer_edittext, "field 'etTransferId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    // Each button's view is stored separately so that unbind can detach its own listener.
    view7f08011c = view;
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
    UserTransferActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTransferId = null;

    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
  }
}
