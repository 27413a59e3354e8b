/*
 * Lets the user enter a price for the order whose orderId arrives in the intent, and submits it
 * with status 1 through SetOfferPricePresenter. responseOrderConfirm finishes with RESULT_OK on
 * code "10000"; otherwise it shows the server message, or a failure toast when no response
 * arrives.
 */
package com.milarel.wlhy.driver.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarel.wlhy.driver.R;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.presenter.BasePresenter;
import com.milarel.wlhy.driver.presenter.SetOfferPricePresenter;
import com.milarel.wlhy.driver.ui.base.BaseActivity;
import com.milarel.wlhy.driver.ui.viewInterface.ISetOfferPriceView;
import com.milarel.wlhy.driver.util.StringUtil;
import com.milarel.wlhy.driver.util.ToastUtil;

public class SetOfferPriceActivity extends BaseActivity implements ISetOfferPriceView {
    @BindView(R.id.set_offer_price_edittext)
    EditText etOfferPrice;

    private String orderId;

    @Override
    public BasePresenter getPresenter() {
        return new SetOfferPricePresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_set_offer_price;
    }

    @Override
    public void getIntentValue() {
        // With no "orderId" extra, this is null and is concatenated into the body as the text
        // null.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @SuppressWarnings("unused")
    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.commit_btn:
                requestCommit();
                break;
        }
    }

    private void requestCommit() {
        String offerPrice = etOfferPrice.getText().toString();

        // Only emptiness is checked: "120" for order A1 sends
        // {"orderId":"A1","price":"120","status":1}.
        if(StringUtil.isNullOrEmpty(offerPrice)) {
            ToastUtil.showToast("请输入运单价格");
        } else {
            showLoadingDialog();
            ((SetOfferPricePresenter)mPresenter).orderConfirm("{\"orderId\":\""+orderId+"\",\"price\":\""+offerPrice+"\",\"status\":1}");
        }
    }

    @Override
    public void responseOrderConfirm(ResponseEntity info) {
        // The dialog is hidden first in every case; a null info is treated as a failed request.
        hideLoadingDialog();
        if(info!=null) {
            if(info.code.equals("10000")) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtil.showToast(info.message);
            }
        } else {
            ToastUtil.showToast("请求失败");
        }
    }
}
