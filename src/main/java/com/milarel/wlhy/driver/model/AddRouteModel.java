/*
 * Sends a route-creation request to the driver API: addRoute builds a Retrofit client for the
 * fixed base URL, lets CommonUtil add its header setup, and queues ApiService.addRoute with the
 * caller's body string, so the result arrives asynchronously through the given callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IAddRouteModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AddRouteModel implements IAddRouteModel {
    @Override
    public void addRoute(String body, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Applied before build(), since the Retrofit built from this builder keeps only what was
        // configured by then.
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();

        ApiService accountService = retrofit.create(ApiService.class);
        accountService.addRoute(body).enqueue(callback);
    }
}
