/*
 * Submits a transfer payment body to the driver API and returns the raw ResponseEntity outcome
 * through the callback. A new Retrofit with scalar and Gson converters and CommonUtil headers is
 * built for each call.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.ITransferPaymentModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TransferPaymentModel implements ITransferPaymentModel {
    @Override
    public void payTransfer(String body, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // body is passed to payTransfer unchanged, and the caller is responsible for building it.
        apiService.payTransfer(body).enqueue(callback);
    }
}
