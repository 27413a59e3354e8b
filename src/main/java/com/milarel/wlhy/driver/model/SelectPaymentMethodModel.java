/*
 * Asks the driver API to create a WeChat or Alipay payment from a body string the caller supplies.
 * Both methods repeat the same set-up: a fresh Retrofit with the scalar converter and then the
 * Gson converter, headers from CommonUtil, and an ApiService proxy. They differ only in the
 * endpoint and in the result type, which is WechatPaymentEntity for WeChat and a plain String
 * payload for Alipay.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.WechatPaymentEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.ISelectPaymentMethodModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectPaymentMethodModel implements ISelectPaymentMethodModel {
    @Override
    public void requestWechatPayment(String body, Callback<ResponseEntity<WechatPaymentEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // The body string is passed on unchanged, and nothing here checks or builds it.
        apiService.wxPayCreate(body).enqueue(callback);
    }

    @Override
    public void requestAliPayment(String body, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // The result is ResponseEntity<String>, so the payload is read as text and not mapped onto
        // an object.
        apiService.aliPayCreate(body).enqueue(callback);
    }
}
