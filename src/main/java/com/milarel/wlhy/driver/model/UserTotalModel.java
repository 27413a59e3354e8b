/*
 * Fetches a page of account records and the detail of one account, each as one asynchronous
 * request. Both methods build a fresh Retrofit instance with scalars then Gson converters and let
 * CommonUtil.addHeader configure the builder before build(). They then enqueue through a service
 * proxy, and no state is kept between calls.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.AccountDetailEntity;
import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.BulletinApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserTotalModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.Map;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserTotalModel implements IUserTotalModel {
    @Override
    public void accountList(int pageIndex, int pageSize, Map<String, Integer> status, Callback<ResponseEntity<ResponseListEntity<AccountListEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // Page index, size and the status map go to the service unchanged, so the caller picks the
        // page. UserWithDrawListModel, by contrast, always asks for page 1 of 100.
        retrofit.create(ApiService.class).getAccountList(pageIndex, pageSize, status).enqueue(callback);
    }

    /**
     * 查询账户明细
     *
     * @param accountId
     * @param callback
     */
    @Override
    public void getAccountDetail(String accountId, Callback<ResponseEntity<AccountDetailEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // Uses BulletinApiService rather than ApiService, with the same base URL and header setup.
        retrofit.create(BulletinApiService.class).accountDetail(accountId).enqueue(callback);
    }
}
