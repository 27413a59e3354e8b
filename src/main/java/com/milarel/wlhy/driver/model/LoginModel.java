/*
 * Sends login and verification-code requests, each through a freshly built Retrofit client that
 * CommonUtil.addHeader adjusts before build. The three methods are independent. Results reach
 * callers only through the callbacks they pass in.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.ILoginModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class LoginModel implements ILoginModel {

    @Override
    public void login(LoginEntity params,final Callback<String> callback) {
        // Scalars comes first so that login's Callback<String> gets the raw response body as text
        // instead of a Gson-parsed object.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The LoginEntity is passed to ApiService as is; this class does not check its contents.
        apiService.login(params).enqueue(callback);
    }

    @Override
    public void sendVCode(String phoneNum, Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The reply is a ResponseEntity<String>, which Gson decodes, since only a bare String type
        // goes to the scalars converter.
        apiService.sendVCode(phoneNum).enqueue(callback);
    }

    @Override
    public void getVcode(String phoneNum, Callback<ResponseEntity<Boolean>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Calls ApiService.getVCode, which is separate from sendVCode, and decodes its result as a
        // ResponseEntity<Boolean>.
        apiService.getVCode(phoneNum).enqueue(callback);
    }

}
