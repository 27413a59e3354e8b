/*
 * Connects the back button of PointTextActivity's layout to its click method through a debouncing
 * listener, and undoes that in unbind. No view fields are stored on the activity.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class PointTextActivity_ViewBinding implements Unbinder {
  private PointTextActivity target;

  private View viewBackBtn;

  public PointTextActivity_ViewBinding(PointTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointTextActivity_ViewBinding(final PointTextActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no back_btn, naming the click method in the message.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointTextActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
