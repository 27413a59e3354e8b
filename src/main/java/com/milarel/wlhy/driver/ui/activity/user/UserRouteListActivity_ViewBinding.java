/*
 * Binds UserRouteListActivity to its views. The constructor finds the RecyclerView and the no-data
 * panel, then attaches debounced click listeners to the back, add and add-route buttons, each
 * forwarding to click. The three button views are kept in fields so unbind can detach their
 * listeners and null the activity's view fields.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserRouteListActivity_ViewBinding implements Unbinder {
  private UserRouteListActivity target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131230824;

  /**
   * Add button, kept for unbind.
   */
  private View view2131230790;

  /**
   * Add-route button, kept for unbind.
   */
  private View view2131230791;

  @UiThread
  public UserRouteListActivity_ViewBinding(UserRouteListActivity target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRouteListActivity_ViewBinding(final UserRouteListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks an id or the view has the wrong type.
    target.lvRouteList = Utils.findRequiredViewAsType(source, R.id.user_route_listview, "field 'lvRouteList'", RecyclerView.class);
    target.rellayNoData = Utils.findRequiredViewAsType(source, R.id.no_data_rellay, "field 'rellayNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131230824 = view;
    // The debounced listener ignores clicks that arrive in quick succession before passing the
    // view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'click'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_route_btn, "method 'click'");
    view2131230791 = view;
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
    UserRouteListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRouteList = null;
    target.rellayNoData = null;

    // Each listener is detached before its reference is dropped, so the buttons no longer call
    // into the activity.
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
  }
}
