/*
 * Changes the password and requests a verification code, each as one asynchronous request. Both
 * methods build a fresh Retrofit instance with scalars then Gson converters, let
 * CommonUtil.addHeader configure the builder before build(), and enqueue through an ApiService
 * proxy. The two calls share nothing, so their order is up to the caller.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UpdatePwdEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserUpdatePwdModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserUpdatePwdModel implements IUserUpdatePwdModel {
    @Override
    public void updatePwd(UpdatePwdEntity updatePwdEntity, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // The entity is handed to the service as is, and Gson is the converter able to encode an
        // object like this.
        retrofit.create(ApiService.class).updatePwd(updatePwdEntity).enqueue(callback);
    }

    @Override
    public void sendVCode(String phoneNum, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // Gson parses the wrapper and its String payload, since the scalars converter only takes a
        // bare String type.
        retrofit.create(ApiService.class).sendVCode(phoneNum).enqueue(callback);
    }
}
