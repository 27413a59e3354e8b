/*
 * Binds the WebView into an EsignActivity and forwards debounced back-button taps to its click
 * method. unbind clears the field, detaches the listener, and throws on a second call.
 */
package com.milarel.wlhy.driver.ui.activity.esgin;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class EsignActivity_ViewBinding implements Unbinder {
  private EsignActivity target;

  private View backBtnView;

  /**
   * The decor view is the search root; a lookup throws if an id is missing or of the wrong type.
   */
  public EsignActivity_ViewBinding(EsignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EsignActivity_ViewBinding(final EsignActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EsignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Detaching the listener releases its hold on the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
