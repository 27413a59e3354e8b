/*
 * Implements the bulletin detail contract with the same two requests as BulletinDetailModel:
 * fetching an order's detail by id and cancelling an order from a prepared body string. Each
 * method creates a new Retrofit client for the fixed base URL, applies CommonUtil's header setup
 * before build(), and queues one asynchronous BulletinApiService call whose result reaches the
 * caller's callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IBulletinDetailModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FeedbackHistoryListModel implements IBulletinDetailModel {
    /**
     * Gson turns the detail reply into a ResponseEntity wrapping a BulletinDetailEntity; failures
     * also arrive through callback rather than being thrown here.
     */
    @Override
    public void getOrderDetail(String id, Callback<ResponseEntity<BulletinDetailEntity>> callback) {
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
     * The body is forwarded unchanged to orderCancel.
     */
    @Override
    public void cancelOrder(String body, Callback<ResponseEntity> callback) {
        Retrofit.Builder retrofit_builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(retrofit_builder);
        Retrofit retrofit = retrofit_builder
                .build();
        BulletinApiService accountService = retrofit.create(BulletinApiService.class);
        accountService.orderCancel(body).enqueue(callback);
    }
}
