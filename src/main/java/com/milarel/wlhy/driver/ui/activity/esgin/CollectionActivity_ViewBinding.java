/*
 * Binds the WebView into a CollectionActivity and forwards debounced back-button taps to its click
 * method. unbind clears the field, detaches the listener, and throws if it is called a second
 * time.
 */
package com.milarel.wlhy.driver.ui.activity.esgin;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View backBtnView;

  /**
   * Uses the decor view as the root; a missing or wrongly typed view throws during the lookup.
   */
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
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
    CollectionActivity target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
