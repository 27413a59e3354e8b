/*
 * Finds the title, web view, yinsi and xieyi text views under the activity's window and stores
 * them in the target's fields. It also wires back_btn to target.click through a debouncing
 * listener. unbind clears those fields and the listener; calling it a second time throws
 * IllegalStateException.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

/**
 * Binds the web page views and sends back_btn clicks to click().
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View backBtnView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the view is missing or has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.yinsi = Utils.findRequiredViewAsType(source, R.id.yinsi, "field 'yinsi'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    // Debouncing drops a second tap that comes before the first has been handled, so click runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.yinsi = null;
    target.xieyi = null;

    // Removes the listener so the view no longer holds the cleared target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
