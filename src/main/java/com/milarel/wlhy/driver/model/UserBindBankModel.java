/*
 * Verifies a card number and adds a bank card through the driver API. Each method builds a fresh
 * Retrofit with scalar and Gson converters plus CommonUtil headers. Verification returns a decoded
 * VerifyBankCardEntity, while adding a card returns a raw ResponseEntity.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.VerifyBankCardEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserBindBankModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserBindBankModel implements IUserBindBankModel {

    @Override
    public void verifyBankCard(String aliPayCard, Callback<ResponseEntity<VerifyBankCardEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // The aliPayCard string is passed on unchanged, and nothing here checks its format.
        Call<ResponseEntity<VerifyBankCardEntity>> call = apiService.verifyBankCard(aliPayCard);
        call.enqueue(callback);
    }
    
    @Override
    public void addBankCard(String addBankBody, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // addBankBody is sent as given. The two methods share no state, so a caller that wants
        // verification first has to chain them through their callbacks.
        Call<ResponseEntity> call = apiService.addBankCard(addBankBody);
        call.enqueue(callback);
    }
}
