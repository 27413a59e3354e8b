/*
 * Loads the user profile with one asynchronous request. getUserProfile builds a fresh Retrofit
 * instance per call, lets CommonUtil.addHeader configure the builder before build(), and hands the
 * result to the caller's callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserPointMenuModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserPointMenuModel implements IUserPointMenuModel {
    @Override
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // enqueue returns at once; the parsed ResponseEntity or a network failure arrives later at
        // the callback.
        retrofit.create(ApiService.class).getUserProfile().enqueue(callback);
    }
}
