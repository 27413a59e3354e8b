/*
 * Connects UserPointMenuActivity to its layout: it looks up the balance TextView and five
 * clickable views, and every click on those views goes to the activity's single click(View)
 * method. Each clickable view is kept in a field so that unbind() can remove its listener. The
 * one-argument constructor searches from the window's decor view, so the activity's content must
 * already be set.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserPointMenuActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null; a null target is also how a second unbind()
   * is detected.
   */
  private UserPointMenuActivity target;

  private View view2131232076;

  private View view2131232084;

  private View view2131232090;

  private View view2131232092;

  private View view2131230752;

  public UserPointMenuActivity_ViewBinding(UserPointMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserPointMenuActivity_ViewBinding(final UserPointMenuActivity target, View source) {
    this.target = target;

    View view;
    // Looks up the view and checks its type, so a missing id or a wrong type fails here at bind
    // time and not later in the activity.
    target.tvUserBalance = Utils.findRequiredViewAsType(source, R.id.user_wallet_point_text, "field 'tvUserBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131232076 = view;
    // All five listeners forward to the same click(View) method, so the activity tells the buttons
    // apart by the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_point_menu1, "method 'click'");
    view2131232084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_point_menu2, "method 'click'");
    view2131232090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_point_menu4, "method 'click'");
    view2131232092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'click'");
    view2131230752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPointMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserBalance = null;

    // Removing each listener drops that listener's captured reference to target, so the views no
    // longer keep the activity reachable.
    view2131232076.setOnClickListener(null);
    view2131232076 = null;
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
    view2131232090.setOnClickListener(null);
    view2131232090 = null;
    view2131232092.setOnClickListener(null);
    view2131232092 = null;
    view2131230752.setOnClickListener(null);
    view2131230752 = null;
  }
}
