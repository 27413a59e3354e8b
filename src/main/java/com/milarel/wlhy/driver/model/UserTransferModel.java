/*
 * Looks up companies by phone number with one asynchronous request, building a fresh Retrofit
 * instance per call and configuring it through CommonUtil.addHeader before build().
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserTransferModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserTransferModel implements IUserTransferModel {
    @Override
    public void findUserByPhone(String phone, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight-platform.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        CommonUtil.addHeader(builder);

        Retrofit retrofit = builder.build();

        // The phone number is sent to the service's searchCompany request. The reply is a list of
        // CompanyEntity, so one number may match several entries.
        retrofit.create(ApiService.class).searchCompany(phone).enqueue(callback);
    }
}
