/*
 * Loads account records for the caller's filter map in one asynchronous request. It builds a fresh
 * Retrofit instance per call and passes its builder to CommonUtil.addHeader before build().
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserWithDrawListModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.Map;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserWithDrawListModel implements IUserWithDrawListModel {
    @Override
    public void accountList(Map<String, Integer> params, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // Page index 1 and page size 100 are fixed, so only that one page is ever requested. With
        // 150 matching records, records past the first 100 are never asked for.
        retrofit.create(ApiService.class).getAccountList(1, 100, params).enqueue(callback);
    }
}
