/*
 * Connects MainActivity's dot, pager and four tab images to its fields and routes taps on the four
 * tabs, the scan button and the message button to its click method. The constructor looks each
 * view up in the given root, and unbind later clears both the activity fields and the listeners it
 * set; they must run in that order, and unbind only once.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.widget.NoScrollViewPager;

/**
 * Binds MainActivity's tab bar and pager and sends tab, scan and message clicks to click().
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener; the scan and message views have
   * no activity field, so these fields are their only reference here.
   */
  private View mainTabBtn1View;

  private View mainTabBtn2View;

  private View mainTabBtn3View;

  private View mainTabBtn4View;

  private View mainTabScanView;

  private View btnMessageView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in the
    // message.
    target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content_viewpager, "field 'viewPager'", NoScrollViewPager.class);
    // A tab is both a field and a click source, so one lookup feeds the cast, the stored view and
    // the listener.
    view = Utils.findRequiredView(source, R.id.main_tab_btn1, "field 'btnTab1' and method 'click'");
    target.btnTab1 = Utils.castView(view, R.id.main_tab_btn1, "field 'btnTab1'", ImageView.class);
    mainTabBtn1View = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a fast
    // double tap runs click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn2, "field 'btnTab2' and method 'click'");
    target.btnTab2 = Utils.castView(view, R.id.main_tab_btn2, "field 'btnTab2'", ImageView.class);
    mainTabBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn3, "field 'btnTab3' and method 'click'");
    target.btnTab3 = Utils.castView(view, R.id.main_tab_btn3, "field 'btnTab3'", ImageView.class);
    mainTabBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_btn4, "field 'btnTab4' and method 'click'");
    target.btnTab4 = Utils.castView(view, R.id.main_tab_btn4, "field 'btnTab4'", ImageView.class);
    mainTabBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The scan button only takes clicks, so it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.main_tab_scan, "method 'click'");
    mainTabScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'click'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.vDot = null;
    target.viewPager = null;
    target.btnTab1 = null;
    target.btnTab2 = null;
    target.btnTab3 = null;
    target.btnTab4 = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    mainTabBtn1View.setOnClickListener(null);
    mainTabBtn1View = null;
    mainTabBtn2View.setOnClickListener(null);
    mainTabBtn2View = null;
    mainTabBtn3View.setOnClickListener(null);
    mainTabBtn3View = null;
    mainTabBtn4View.setOnClickListener(null);
    mainTabBtn4View = null;
    mainTabScanView.setOnClickListener(null);
    mainTabScanView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
