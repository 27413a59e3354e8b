/*
 * Reads the user's account entries and account totals from the driver API. getAccountList forwards
 * a map the caller builds alongside two fixed numbers, while getUserTotal takes no input. Each
 * method builds its own Retrofit with scalar and Gson converters and CommonUtil headers, and
 * delivers the Gson-decoded result to its callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserDepositModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserDepositModel implements IUserDepositModel {
    @Override
    public void getAccountList(Map<String, Integer> type, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The first two arguments are always 1 and 100 for every call. Only the type map varies,
        // and it is passed through as given.
        Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> call = apiService
                .getAccountList(1, 100, type);
        call.enqueue(callback);
    }

    @Override
    public void getUserTotal(Callback<ResponseEntity<UserAccountEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // The account summary request takes no arguments, and its result is decoded into a
        // UserAccountEntity for the callback.
        Call<ResponseEntity<UserAccountEntity>> call = apiService.getUserTotal();
        call.enqueue(callback);
    }
}
