/*
 * Pages through the owners the driver follows and follows a new owner through the driver API. Both
 * methods build a fresh Retrofit with the scalar converter and then Gson, plus CommonUtil headers.
 * The list call passes the caller's page and pageSize straight through and returns a
 * ResponseListEntity of CompanyEntity. Following an owner returns a raw ResponseEntity.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserFollowOwnerModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserFollowOwnerModel implements IUserFollowOwnerModel {

    @Override
    public void getFollowOwnerList(int page,int pageSize,Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // page and pageSize are not range-checked here, so the caller decides how pages are
        // numbered and how large each one is.
        Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call = apiService.getUserFollowOwner(page,pageSize);
        call.enqueue(callback);
    }

    @Override
    public void followOwner(String ownerId,Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // Following and listing are independent calls, so a caller refreshing the list after a
        // follow must wait for this callback first.
        Call<ResponseEntity> call = apiService.followOwner(ownerId);
        call.enqueue(callback);
    }
}
