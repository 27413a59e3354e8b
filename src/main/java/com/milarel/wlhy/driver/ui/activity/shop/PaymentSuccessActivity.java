/*
 * Displays the payment success screen from activity_payment_success. It creates no presenter,
 * binds no views and handles no clicks, so everything shown comes from the layout itself.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.os.Bundle;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

/**
 * 付款成功
 */
public class PaymentSuccessActivity extends BaseActivity {

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_payment_success;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }
}
