/*
 * Drives a delivery order through the driver API: fetching its detail as raw text, confirming it,
 * marking it received, and posting an order log entry. Each method builds a separate Retrofit
 * client for the fixed base URL, applies CommonUtil's header setup before build(), then creates an
 * ApiService call and enqueues it. Requests therefore run asynchronously and report back only
 * through the callback passed in, and no fields or state are shared between calls.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IDeliveryOrderDetailModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DeliveryOrderDetailModel implements IDeliveryOrderDetailModel {
    public DeliveryOrderDetailModel() {
    }

    /**
     * The detail arrives as the raw response string through the scalars converter, leaving parsing
     * to the caller.
     */
    @Override
    public void getOrderDetail(String id, Callback<String> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        ApiService accountService = retrofit.create(ApiService.class);
        Call<String> call = accountService.getOrderDetail(id);
        call.enqueue(callback);
    }

    /**
     * Sends only the id; Gson parses the reply into a ResponseEntity.
     */
    @Override
    public void orderConfirm(String id, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        ApiService accountService = retrofit.create(ApiService.class);
        Call<ResponseEntity> call = accountService.orderConfirm(id);
        call.enqueue(callback);
    }

    /**
     * Same shape as orderConfirm, but calls orderReceive instead.
     */
    @Override
    public void orderReceive(String id, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        ApiService accountService = retrofit.create(ApiService.class);
        Call<ResponseEntity> call = accountService.orderReceive(id);
        call.enqueue(callback);
    }

    /**
     * Takes nothing but callback and posts the fixed string {} to orderLogCreate; if that string
     * is converted as a body, scalars sends it as the literal text {} rather than as a JSON-quoted
     * string.
     */
    @Override
    public void uploadLocation(Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        ApiService accountService = retrofit.create(ApiService.class);
        Call<ResponseEntity> call = accountService.orderLogCreate("{}");
        call.enqueue(callback);
    }
}
