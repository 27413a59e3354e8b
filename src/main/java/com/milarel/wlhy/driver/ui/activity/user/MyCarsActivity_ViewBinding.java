/*
 * Connects a MyCarsActivity to its layout. The constructor finds the refresh layout and the
 * recycler view and stores them in the activity's fields. It then gives the back button and the
 * add button debounced click listeners that both call btnClicked with the tapped view. Both button
 * views are kept so that unbind can detach their listeners later. unbind clears target before
 * anything else, so a second call throws IllegalStateException.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class MyCarsActivity_ViewBinding implements Unbinder {
  private MyCarsActivity target;

  private View view7f080068;

  private View view7f080080;

  @UiThread
  public MyCarsActivity_ViewBinding(MyCarsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this runs. A required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarsActivity_ViewBinding(final MyCarsActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClicked'");
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
    // Both buttons go to the same btnClicked method, which has to tell them apart by the view id.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'btnClicked'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view7f080068.setOnClickListener(null);
    view7f080068 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
  }
}
