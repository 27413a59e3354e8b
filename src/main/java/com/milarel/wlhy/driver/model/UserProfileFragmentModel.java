/*
 * Backs a profile screen with three asynchronous requests: user profile, driver info and user
 * signing. Each method builds its own Retrofit instance with scalars then Gson converters, lets
 * CommonUtil.addHeader configure the builder, creates an ApiService proxy and enqueues the call.
 * The class has no fields, so the three calls are independent and may be issued in any order or
 * together.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileFragmentModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserProfileFragmentModel implements IUserProfileFragmentModel {
    @Override
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // This is the same request and callback type as UserPointMenuModel.getUserProfile.
        retrofit.create(ApiService.class).getUserProfile().enqueue(callback);
    }

    @Override
    public void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // Each call gets its own Retrofit instance, so concurrent requests share no builder or
        // converter state.
        retrofit.create(ApiService.class).getDriverInfo().enqueue(callback);
    }

    @Override
    public void userSigned(Callback<ResponseEntity<UserAccountEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // Takes no arguments; the server's reply is parsed into a UserAccountEntity inside the
        // ResponseEntity wrapper.
        retrofit.create(ApiService.class).userSigned().enqueue(callback);
    }
}
