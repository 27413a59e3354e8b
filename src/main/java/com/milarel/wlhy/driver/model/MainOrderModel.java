/*
 * Requests the driver's info through ApiService and checks a demand bulletin through
 * BulletinApiService. Each call runs on its own newly built Retrofit client, with
 * CommonUtil.addHeader applied before build.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IMainOrderModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MainOrderModel implements IMainOrderModel {

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Same request as the driver-info calls in MainModel and HomeFragmentModel.
        apiService.getDriverInfo().enqueue(callback);
    }

    @Override
    public void checkDemand(String bulletinId, Callback<String> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        BulletinApiService bulletinApiService = retrofit.create(BulletinApiService.class);
        // The bulletinId is sent as given. The scalars converter reads the reply as a plain
        // String, so the callback must interpret any structure in it.
        bulletinApiService.checkDemand(bulletinId).enqueue(callback);
    }

}
