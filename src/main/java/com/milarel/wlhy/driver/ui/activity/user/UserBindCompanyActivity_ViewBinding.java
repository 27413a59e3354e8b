/*
 * Wires the bind-company screen's views into UserBindCompanyActivity's fields and sends the
 * commit, back and search clicks to its click(View) method. The constructor needs the layout
 * already in place, since each lookup is required, and unbind() undoes the fields and listeners
 * once only.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarel.wlhy.driver.R;

public class UserBindCompanyActivity_ViewBinding implements Unbinder {
  private UserBindCompanyActivity target;

  private View commitBtnView;

  private View backBtnView;

  private View searchDriverBtnView;

  public UserBindCompanyActivity_ViewBinding(UserBindCompanyActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserBindCompanyActivity_ViewBinding(UserBindCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.user_bind_company_search_edittext, "field 'etSearch'", EditText.class);
    target.lvCompany = Utils.findRequiredViewAsType(source, R.id.user_bind_company_listview, "field 'lvCompany'", RecyclerView.class);
    target.linlaySearch = Utils.findRequiredViewAsType(source, R.id.user_bind_company_search_linlay, "field 'linlaySearch'", RelativeLayout.class);
    // The commit button is looked up once because it is both a field and a click target;
    // commitBtnView keeps it for detaching in unbind().
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'click'");
    target.btnCommit = Utils.castView(view, R.id.commit_btn, "field 'btnCommit'", TextView.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvBindText = Utils.findRequiredViewAsType(source, R.id.user_bind_company_text, "field 'tvBindText'", TextView.class);
    // Back and search have click handlers but no activity field, so only the retained views reach
    // them later.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_driver_btn, "method 'click'");
    searchDriverBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserBindCompanyActivity target = this.target;
    // Calling unbind() twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvCompany = null;
    target.linlaySearch = null;
    target.btnCommit = null;
    target.tvBindText = null;

    // Listeners are cleared through the retained references because the activity fields were just
    // nulled.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    searchDriverBtnView.setOnClickListener(null);
    searchDriverBtnView = null;
  }
}
