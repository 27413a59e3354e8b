/*
 * Connects UserUnregisterActivity to its layout. It stores the content text and the
 * customer-service text in the activity. It sends debounced taps on the next and back buttons to
 * btnClicked. unbind clears the fields and both listeners, and it may run only once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserUnregisterActivity_ViewBinding implements Unbinder {
  private UserUnregisterActivity target;

  private View view7f0800a3;

  private View view7f080068;

  @UiThread
  public UserUnregisterActivity_ViewBinding(UserUnregisterActivity target) {
    // With no root given, the window's decor view is the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUnregisterActivity_ViewBinding(final UserUnregisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes binding fail at once.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnGenius = Utils.findRequiredViewAsType(source, R.id.btn_genius, "field 'btnGenius'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btnClicked'");
    // Each button's view is kept so that unbind can remove its listener.
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUnregisterActivity target = this.target;
    // A second unbind throws because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btnGenius = null;

    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
