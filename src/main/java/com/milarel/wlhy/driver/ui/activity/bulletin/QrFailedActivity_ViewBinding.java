/*
 * Connects QrFailedActivity's title view and its two clickable ids to that activity. The
 * constructor finds the views under a root view, stores the title, and attaches debouncing
 * listeners that call click(View). unbind() clears the title field and detaches both listeners,
 * and it throws if run twice.
 */
package com.milarel.wlhy.driver.ui.activity.bulletin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class QrFailedActivity_ViewBinding implements Unbinder {
  private QrFailedActivity target;

  private View backBtnClickView;

  private View btnGeniusClickView;

  /**
   * Searches the whole window from its decor view, so the activity's content must be set before
   * this runs.
   */
  public QrFailedActivity_ViewBinding(QrFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrFailedActivity_ViewBinding(final QrFailedActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if R.id.title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnClickView = view;
    // The debouncing listener ignores a quick second tap on any debounced view until its posted
    // re-enable message has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_genius, "method 'click'");
    btnGeniusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrFailedActivity target = this.target;
    // Once target is null the binder is spent, and another unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing the listeners stops these views from holding the activity through the captured
    // target.
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    btnGeniusClickView.setOnClickListener(null);
    btnGeniusClickView = null;
  }
}
