/*
 * Issues the network requests for newest orders, demand news, routes, message count, driver info,
 * and the user's own orders and demands. Every method repeats one pattern: build a fresh Retrofit
 * client on the shared base URL, let CommonUtil.addHeader modify the builder, build it, create an
 * ApiService or BulletinApiService proxy, and enqueue the call with the caller's callback. Nothing
 * is cached or shared between calls, so they can be issued in any order. Each outcome, success or
 * failure, arrives only through its callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.HomeDemandNewsEntity;
import com.milarel.wlhy.driver.db.entity.HomeOrderListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IHomeFragmentModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HomeFragmentModel implements IHomeFragmentModel {

    @Override
    public void getOrderList(int pageNum, int pageSize, Callback<ResponseEntity<HomeOrderListEntity>> callback) {
        // The base URL must end in a slash or Retrofit's builder rejects it; relative endpoint
        // paths are resolved against it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Applied before build() so the resulting client carries whatever CommonUtil sets on the
        // builder.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // pageNum and pageSize are passed through with no checks in this class.
        apiService.getNewsOrderList(pageNum, pageSize).enqueue(callback);
    }

    @Override
    public void getDemandNews(int pageNum, int pageSize, Callback<ResponseEntity<HomeDemandNewsEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        BulletinApiService bulletinApiService = retrofit.create(BulletinApiService.class);
        // Goes through BulletinApiService rather than ApiService, on the same client setup.
        bulletinApiService.demandNews(pageNum, pageSize).enqueue(callback);
    }

    @Override
    public void getRouteList(Callback<ResponseEntity<List<RouteListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Takes no paging or filter arguments; Gson decodes the whole reply into a list inside the
        // ResponseEntity wrapper.
        apiService.getRouteList().enqueue(callback);
    }

    @Override
    public void getMessageCount(Callback<ResponseEntity<UserMessageCountEntitiy>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getMessageCount().enqueue(callback);
    }

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Same endpoint call that MainModel and MainOrderModel use for driver info.
        apiService.getDriverInfo().enqueue(callback);
    }

    @Override
    public void getUserOrderList(String userId, Callback<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The two trailing arguments are fixed at 0 and 100, so callers cannot choose them; only
        // userId varies.
        apiService.getUserOrderList(userId, 0, 100).enqueue(callback);
    }

    @Override
    public void userDemandList(Callback<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        BulletinApiService bulletinApiService = retrofit.create(BulletinApiService.class);
        // All three arguments are fixed (the string "1" and the numbers 0 and 100), so they never
        // vary between calls.
        bulletinApiService.myDemandList("1", 0, 100).enqueue(callback);
    }

}
