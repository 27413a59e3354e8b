/*
 * Binds SearchShopActivity: the refresh layout, shop list and search field are looked up by id and
 * stored in the activity's public fields. The two tab buttons and the back button each get a
 * debouncing listener that calls the activity's click method. A lookup throws if the layout lacks
 * one of these ids, so the layout and this class must change together. unbind nulls the three
 * fields and removes all three listeners, and a second call throws because target is cleared
 * first.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milarel.wlhy.driver.R;

public class SearchShopActivity_ViewBinding implements Unbinder {
  private SearchShopActivity target;

  /**
   * Kept so that unbind can still reach the buttons after the activity's own fields have been
   * cleared.
   */
  private View tab1BtnView;
  private View tab2BtnView;
  private View backBtnView;

  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchShopActivity_ViewBinding(SearchShopActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_shop_refreshlayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.lvShopList = Utils.findRequiredViewAsType(source, R.id.search_shop_listview, "field 'lvShopList'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.shop_search_edittext, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_shop_tab1_btn, "method 'click'");
    tab1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop_tab2_btn, "method 'click'");
    tab2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'click'");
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
    SearchShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvShopList = null;
    target.etSearch = null;

    tab1BtnView.setOnClickListener(null);
    tab1BtnView = null;
    tab2BtnView.setOnClickListener(null);
    tab2BtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
