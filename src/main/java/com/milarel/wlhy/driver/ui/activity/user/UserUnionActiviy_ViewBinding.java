/*
 * Connects UserUnionActiviy to its layout. It stores the WebView and the title view in the
 * activity. It sends debounced back-button taps to the activity's click method. unbind clears both
 * fields and the listener, and a second call throws.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserUnionActiviy_ViewBinding implements Unbinder {
  private UserUnionActiviy target;

  private View view7f080068;

  @UiThread
  public UserUnionActiviy_ViewBinding(UserUnionActiviy target) {
    // With no root given, the window's decor view is searched, so the content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUnionActiviy_ViewBinding(final UserUnionActiviy target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, stops binding at once.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    // The view is kept so that unbind can detach its listener.
    view7f080068 = view;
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
    UserUnionActiviy target = this.target;
    // The target is set to null on the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;

    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
