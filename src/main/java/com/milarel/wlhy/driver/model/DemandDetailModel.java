/*
 * Looks up a demand and its bulletin order through BulletinApiService. getOrderDetail and
 * checkDemand return raw response text, while getBulletinOrderDetail returns a Gson-parsed
 * ResponseEntity of BulletinDetailEntity. Every method builds its own Retrofit client for the
 * fixed base URL with CommonUtil's header setup and queues a single asynchronous call, so the
 * three can be called in any order.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IDemandDetailModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DemandDetailModel implements IDemandDetailModel {
    /**
     * demandDetail's response reaches callback as an unparsed string, because the scalars
     * converter is registered before Gson and claims String types.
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
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.demandDetail(id).enqueue(callback);
    }

    /**
     * Identical to BulletinDetailModel.getOrderDetail: same endpoint and same parsed result type.
     */
    @Override
    public void getBulletinOrderDetail(String id, Callback<ResponseEntity<BulletinDetailEntity>> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.orderDetail(id).enqueue(callback);
    }

    /**
     * checkDemand also yields raw text, so whoever reads the string in callback decides what
     * counts as a passing check.
     */
    @Override
    public void checkDemand(String id, Callback<String> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.checkDemand(id).enqueue(callback);
    }

}
