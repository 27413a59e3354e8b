/*
 * Binds the bank-card prompt's confirm button and message text from a source view and routes
 * confirm clicks to the dialog's click method; unbind clears both fields and the listener. The
 * one-argument constructor uses the window's decor view. Lookups throw with the quoted name if an
 * id is missing, and DebouncingOnClickListener suppresses rapid repeated clicks.
 */
package com.milarel.wlhy.driver.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserSubmitReviewPromptDialog_ViewBinding implements Unbinder {
  private UserSubmitReviewPromptDialog target;

  private View confirmView;

  public UserSubmitReviewPromptDialog_ViewBinding(UserSubmitReviewPromptDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserSubmitReviewPromptDialog_ViewBinding(final UserSubmitReviewPromptDialog target,
      View source) {
    this.target = target;

    View view;
    // The same view backs the btnConfirm field and the click binding, so it is looked up once and
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'click'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound after the button; order does not matter since each lookup is independent.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSubmitReviewPromptDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.textView2 = null;

    // Removing the listener releases its captured reference to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
