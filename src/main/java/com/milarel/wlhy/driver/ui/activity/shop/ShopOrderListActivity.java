/*
 * Shows the shop order list screen. It supplies its layout id and a new ShopOrderListPresenter to
 * BaseActivity, binds nothing in BindView, and only handles the back button, which closes the
 * screen.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.ShopOrderListPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IShopOrderListView;

public class ShopOrderListActivity extends BaseActivity implements IShopOrderListView {

    @Override
    public int getContentLayout() {
        return R.layout.activity_shop_order_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return new ShopOrderListPresenter();
    }

    @Override
    public void BindView(Bundle mSavedInstanceState) {

    }

    @OnClick({R.id.back_btn})
    public void click(View v) {
        // Any id other than back_btn falls through without action.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
