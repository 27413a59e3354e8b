/*
 * Connects the unregister-reason screen's views to its activity through ButterKnife. The
 * constructor fills the radio group and content layout fields and sends clicks on the unregister
 * and back buttons to the same btnClicked handler. unbind undoes all of this.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserUnregisterReasonActivity_ViewBinding implements Unbinder {
  private UserUnregisterReasonActivity target;

  private View btnUnregistView;

  private View backBtnView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public UserUnregisterReasonActivity_ViewBinding(UserUnregisterReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserUnregisterReasonActivity_ViewBinding(final UserUnregisterReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or, for typed lookups, has another type; the
    // quoted text names the member in that error.
    target.btnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'btnGroup'", RadioGroup.class);
    target.llContents = Utils.findRequiredViewAsType(source, R.id.ll_contents, "field 'llContents'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_unregist, "method 'btnClicked'");
    btnUnregistView = view;
    // Both buttons share btnClicked, so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserUnregisterReasonActivity target = this.target;
    // Calling unbind a second time fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGroup = null;
    target.llContents = null;

    btnUnregistView.setOnClickListener(null);
    btnUnregistView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
