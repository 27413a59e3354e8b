/*
 * Connects AboutActivity to its layout: it looks up the WebView and title into the activity's
 * fields and sends clicks on back_btn, yinsi and xieyi to AboutActivity.click. The three clickable
 * views are kept in fields so unbind can remove their listeners later. unbind clears the target on
 * its first call, so it can only run once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131232188;

  private View view2131232191;

  private View view2131230824;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    // DebouncingOnClickListener filters rapid repeat taps before AboutActivity.click is called, on
    // top of the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'click'");
    view2131232191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'click'");
    view2131232188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target is set to null on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the activity and these views from still referring to
    // each other after unbinding.
    target.webView = null;
    target.tvTitle = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131232191.setOnClickListener(null);
    view2131232191 = null;
    view2131232188.setOnClickListener(null);
    view2131232188 = null;
  }
}
