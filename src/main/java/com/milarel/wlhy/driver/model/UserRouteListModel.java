/*
 * Lists the user's routes, deletes one and marks one as used, each through its own asynchronous
 * request. Every method builds a fresh Retrofit instance with scalars then Gson converters and
 * lets CommonUtil.addHeader adjust the builder before build(). It then enqueues through an
 * ApiService proxy, so a delete and a reload issued together may finish in either order.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserRouteListModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserRouteListModel implements IUserRouteListModel {
    @Override
    public void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // The reply is a plain List of RouteListEntity in the wrapper, not a paged
        // ResponseListEntity, so no page index or size is sent.
        retrofit.create(ApiService.class).getRouteList().enqueue(callback);
    }

    @Override
    public void deleteRoute(String routeId, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // deleteRoute and routeSetUsed take only the route id and use a raw ResponseEntity, so
        // Gson reads any payload as plain maps, lists, strings or numbers.
        retrofit.create(ApiService.class).deleteRoute(routeId).enqueue(callback);
    }

    @Override
    public void routeSetUsed(String routeId, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        retrofit.create(ApiService.class).routeSetUsed(routeId).enqueue(callback);
    }
}
