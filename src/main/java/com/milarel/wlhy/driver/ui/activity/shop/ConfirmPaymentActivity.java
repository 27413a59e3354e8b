/*
 * Shows a payment confirmation screen: the base activity inflates activity_confirm_payment, the
 * price and shop text views are bound by id, and no presenter is created. Only the back button has
 * behaviour, and it closes the screen.
 */
package com.milarel.wlhy.driver.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;

/**
 * 确认付款
 */
public class ConfirmPaymentActivity extends BaseActivity {

    /**
     * Returning null means this screen has no presenter to call.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @BindView(R.id.confirm_payment_price_text)
    TextView tvPaymentPrice;

    @BindView(R.id.confirm_payment_shop_name)
    TextView tvShopName;
    @BindView(R.id.confirm_payment_shop_address)
    TextView tvShopAddress;

    @Override
    public int getContentLayout() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}
