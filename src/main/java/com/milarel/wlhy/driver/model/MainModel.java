/*
 * Fetches driver info, an area string and driver verification status. Each request uses a new
 * Retrofit client built on the shared base URL, with CommonUtil.addHeader applied first. The calls
 * are independent and share no fields.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IMainModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MainModel implements IMainModel {

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        // Must precede build(); later changes to the builder would not reach the built client.
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.getDriverInfo().enqueue(callback);
    }

    @Override
    public void getAreaStr(Callback<String> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // A Callback<String> is served by the scalars converter, so the body arrives as raw text
        // for the caller to parse.
        apiService.getAreaStr().enqueue(callback);
    }

    @Override
    public void getDriverVerifyStatus(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Calls the same getDriverInfo endpoint as the method above, so both methods send the same
        // request and get the same DriverInfoEntity shape back.
        apiService.getDriverInfo().enqueue(callback);
    }

}
