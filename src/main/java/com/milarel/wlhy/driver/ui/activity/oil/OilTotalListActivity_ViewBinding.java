/*
 * Butter Knife binding for OilTotalListActivity. The constructor looks up each required view by id
 * in the source view and stores it in the activity's fields. It also puts a debounced click
 * listener on the back button that forwards to the activity's click method. unbind clears those
 * fields, removes the listener, and throws if it is called a second time.
 */
package com.milarel.wlhy.driver.ui.activity.oil;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class OilTotalListActivity_ViewBinding implements Unbinder {
  private OilTotalListActivity target;

  private View backBtnView;

  public OilTotalListActivity_ViewBinding(OilTotalListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public OilTotalListActivity_ViewBinding(final OilTotalListActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type raises an exception that names the field in the
    // given description.
    target.lvUserAccount = Utils.findRequiredViewAsType(source, R.id.user_account_listview, "field 'lvUserAccount'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    // The button reference is kept only so unbind can detach its listener.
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
    OilTotalListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvUserAccount = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.tvEmpty = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
