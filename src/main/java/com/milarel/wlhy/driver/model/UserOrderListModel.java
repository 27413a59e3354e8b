/*
 * Starts the driver's order-list, carried-count and bulletin order-list requests, each as one
 * asynchronous call. Every method builds a fresh Retrofit instance with the same base URL and
 * converters, passes the builder to CommonUtil.addHeader, then creates a service proxy and
 * enqueues the call. Nothing is shared between calls, so they may run in any order.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserOrderListModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserOrderListModel implements IUserOrderListModel {
    @Override
    public void getOrderList(String status, int pageIndex, int pageSize, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        // Retrofit tries converter factories in the order they were added, so strings and
        // primitives go to the scalars converter and the response wrappers fall through to Gson.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        // This has to come before build(), because builder changes made afterwards do not reach
        // the built instance.
        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        retrofit.create(ApiService.class).getUserOrderList(status, pageIndex, pageSize).enqueue(callback);

    }


    @Override
    public void getCarryCount(String status, Callback<ResponseEntity<DeliveryOrderEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        retrofit.create(ApiService.class).getCarryCount(status).enqueue(callback);

    }


    /**
     * 抢单列表
     */
    @Override
    public void getBulletinList(int pageIndex, int pageSize, String status, Callback<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // The service takes status first while this method takes it last. pageIndex and pageSize
        // are both ints, so swapping them still compiles but asks for the wrong page.
        retrofit.create(BulletinApiService.class).myOrderList(status, pageIndex, pageSize)
                .enqueue(callback);
    }
}
