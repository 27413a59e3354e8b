/*
 * Sets the activity's WebView and title fields from views found under a source view, and attaches
 * a debouncing click listener on the back button that calls btnClicked. unbind clears both fields
 * and the listener, and can run only once.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class InvitIntroductActivity_ViewBinding implements Unbinder {
  private InvitIntroductActivity target;

  private View view2131230824;

  /**
   * The decor view is the search root, so the content layout must be in place before this runs.
   */
  public InvitIntroductActivity_ViewBinding(InvitIntroductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitIntroductActivity_ViewBinding(final InvitIntroductActivity target, View source) {
    this.target = target;

    View view;
    target.activeContent = Utils.findRequiredViewAsType(source, R.id.active_content, "field 'activeContent'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitIntroductActivity target = this.target;
    // A null target means unbind already ran, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activeContent = null;
    target.tvTitle = null;

    view2131230824.setOnClickListener(null);
    view2131230824 = null;
  }
}
