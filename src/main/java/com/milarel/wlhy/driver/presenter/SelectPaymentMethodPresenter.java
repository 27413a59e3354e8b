/*
 * Starts a payment for one id through one of two asynchronous model requests and passes each
 * outcome to its own view callback. The WeChat request returns a WechatPaymentEntity and the
 * Alipay request returns a String. In both cases the anonymous Retrofit Callback reads mView when
 * the reply arrives, not when the request was made. The view gets the unwrapped results field or
 * null, so it must treat null as a failure.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.WechatPaymentEntity;
import com.milarel.wlhy.driver.model.SelectPaymentMethodModel;
import com.milarel.wlhy.driver.model.modelInterface.ISelectPaymentMethodModel;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectPaymentMethodView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectPaymentMethodPresenter extends BasePresenter<ISelectPaymentMethodView> {
    /**
     * One instance is created per presenter, and both payment requests share it.
     */
    private ISelectPaymentMethodModel mISelectPaymentMethodModel = new SelectPaymentMethodModel();

    /**
     * 通过微信支付
     *
     * @param id
     */
    public void requestWechatPayment(String id) {
        mISelectPaymentMethodModel.requestWechatPayment(id, new Callback<ResponseEntity<WechatPaymentEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<WechatPaymentEntity>> call, Response<ResponseEntity<WechatPaymentEntity>> response) {
                // A null mView means no view is attached when the reply arrives, so the result is
                // dropped.
                if (mView == null) return;
                // Retrofit gives a null body for a non-2xx status, so HTTP errors take the null
                // branch below, the same as a missing body.
                if (response.body() != null) {
                    mView.responseWechat(response.body().results);
                } else {
                    mView.responseWechat(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<WechatPaymentEntity>> call, Throwable t) {
                if (mView == null) return;
                mView.responseWechat(null);
            }
        });
    }

    /**
     * 选择支付宝支付
     *
     * @param id
     */
    public void requestAliPayment(String id) {
        mISelectPaymentMethodModel.requestAliPayment(id, new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {
                if (mView == null) return;
                if (response.body() != null) {
                    mView.responseAlipay(response.body().results);
                } else {
                    mView.responseAlipay(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {
                if (mView == null) return;
                mView.responseAlipay(null);
            }
        });
    }
}
