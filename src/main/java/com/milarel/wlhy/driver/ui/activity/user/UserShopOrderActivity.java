/*
 * Shows the shop-order screen, whose only handled action is the back button, which finishes the
 * activity. UserShopOrderPresenter is supplied as the presenter, and BindView does no setup.
 */
package com.milarel.wlhy.driver.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.UserShopOrderPresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.IUserShopOrderView;

public class UserShopOrderActivity extends BaseActivity implements IUserShopOrderView {

    @Override
    public int getContentLayout() {
        return R.layout.activity_user_shop_order;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter getPresenter() {
        return new UserShopOrderPresenter();
    }

    @OnClick({R.id.back_btn})
    public void click(View v){
        // Only the back button is bound to this method, so it is the only case.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
