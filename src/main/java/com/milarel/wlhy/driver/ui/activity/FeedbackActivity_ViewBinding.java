/*
 * Connects a FeedbackActivity to the views in its content. Each view is found by id under a source
 * view, cast to the field's type and stored on the activity. Five of them also get a click
 * listener that forwards to the activity's click method. The views that received listeners are
 * kept in fields of this object, so unbind can detach the listeners, drop every reference and
 * clear the activity's fields. Construction has to run on the UI thread once the layout exists,
 * because every lookup requires its view.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milarel.wlhy.driver.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Holds the first tab so unbind can remove its listener. The two tabs and the image are also
   * stored in target fields, but the back and commit buttons live only in these fields.
   */
  private View view2131296308;

  private View view2131296309;

  private View view2131296403;

  private View view2131296390;

  private View view2131296410;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if no view has this id. The text names the field and the method, so the
    // error says what needed the view.
    view = Utils.findRequiredView(source, R.id.feedback_section1, "field 'tab1' and method 'click'");
    target.tab1 = Utils.castView(view, R.id.feedback_section1, "field 'tab1'", TextView.class);
    view2131296308 = view;
    // Clicks go through a debouncing listener, which drops a rapid repeated click before it
    // reaches target.click. The listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_section2, "field 'tab2' and method 'click'");
    target.tab2 = Utils.castView(view, R.id.feedback_section2, "field 'tab2'", TextView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'etFeedback'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.feedback_history_list_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.feedback_history_list_listview, "field 'lvOrderList'", RecyclerView.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.write_advice, "field 'writeLayout'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history, "field 'historyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.advice_img, "field 'adviceImg' and method 'click'");
    target.adviceImg = Utils.castView(view, R.id.advice_img, "field 'adviceImg'", SimpleDraweeView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.complaintList = Utils.findRequiredViewAsType(source, R.id.select_complaint_listview, "field 'complaintList'", RecyclerView.class);
    // The back button is bound for its click only. No activity field holds it, so this field is
    // its only reference for unbind.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'click'");
    view2131296410 = view;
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
    FeedbackActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.etFeedback = null;
    target.refreshLayout = null;
    target.lvOrderList = null;
    target.writeLayout = null;
    target.historyLayout = null;
    target.adviceImg = null;
    target.complaintList = null;

    // Each listener captures the activity, so it is detached to stop the views keeping the
    // activity reachable.
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
