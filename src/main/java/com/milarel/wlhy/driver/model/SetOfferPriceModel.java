/*
 * Sends an order confirmation body to the driver API and reports the outcome through the given
 * callback. A new Retrofit instance is built for each call, and the raw ResponseEntity result
 * means the payload is not mapped to any specific type.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.ISetOfferPriceModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SetOfferPriceModel implements ISetOfferPriceModel {
    @Override
    public void orderConfirm(String body, Callback<ResponseEntity> callback) {

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Headers must be set on the builder before build(), because the built instance keeps only
        // the configuration it had at that moment.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<ResponseEntity> call = apiService.orderConfirm(body);
        call.enqueue(callback);
    }
}
