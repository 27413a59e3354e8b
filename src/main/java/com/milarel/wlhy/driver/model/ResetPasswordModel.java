/*
 * Provides two requests: sending a verification code and submitting a password reset. Nothing here
 * enforces their order. Each method builds its own Retrofit client on the shared base URL, with
 * CommonUtil.addHeader applied before build, and passes the outcome to the caller's callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IResetPasswordModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ResetPasswordModel implements IResetPasswordModel {

    @Override
    public void sendVCode(String phoneNum, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Same sendVCode endpoint that LoginModel uses.
        apiService.sendVCode(phoneNum).enqueue(callback);
    }

    @Override
    public void resetPassword(LoginEntity params, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // LoginEntity is reused as the reset payload and passed as is. The raw ResponseEntity type
        // leaves any generic payload for Gson to decode into default maps or primitives.
        apiService.resetPwd(params).enqueue(callback);
    }

}
