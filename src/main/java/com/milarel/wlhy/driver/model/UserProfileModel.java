/*
 * Reads and edits the user's profile and logs out, through four asynchronous requests. Each method
 * repeats the same setup: a new Retrofit builder with scalars then Gson converters, passed through
 * CommonUtil.addHeader before build(). It then creates an ApiService proxy and enqueues the call
 * with the caller's callback. No fields exist, so nothing carries over between calls.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserProfileModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserProfileModel implements IUserProfileModel {
    @Override
    public void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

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

        // This is the same driver-info request as UserProfileFragmentModel.getDriverInfo.
        retrofit.create(ApiService.class).getDriverInfo().enqueue(callback);
    }

    @Override
    public void updateUserProfile(String userJson, Callback<ResponseEntity<UserEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // userJson is passed in as already serialized text. If ApiService sends it as a request
        // body, the scalars converter, added before Gson, sends it as plain text instead of Gson
        // encoding it again as a quoted JSON string.
        retrofit.create(ApiService.class).updateUserProfile(userJson).enqueue(callback);
    }

    @Override
    public void logout(Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // ResponseEntity is raw here, so Gson has no payload type and reads any payload as plain
        // maps, lists, strings or numbers.
        retrofit.create(ApiService.class).logout().enqueue(callback);
    }
}
