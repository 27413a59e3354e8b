/*
 * Binds the driver to a company by owner id, searches companies by name, and reads the bound
 * company's details through the driver API. Every method repeats the same per-call set-up: a new
 * Retrofit with the scalar converter and then Gson, CommonUtil headers, and an ApiService proxy.
 * Each then queues one asynchronous request whose result goes to the caller's callback. No state
 * is held, so the three requests may overlap.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IUserBindCompanyModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserBindCompanyModel implements IUserBindCompanyModel {


    @Override
    public void BindCompany(String ownerId, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // Binding is keyed by ownerId, which is passed through unchanged, and the raw
        // ResponseEntity result carries no typed payload.
        Call<ResponseEntity> call = apiService.BindCompany(ownerId);
        call.enqueue(callback);
    }

    @Override
    public void searchCompany(String companyName, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // companyName goes to the search as given, so an empty or null name is not screened here.
        // Matches come back wrapped in ResponseListEntity.
        Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> call = apiService.searchCompany(companyName);
        call.enqueue(callback);
    }

    @Override
    public void getBindCompanyList(Callback<ResponseEntity<CompanyEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // This calls getBindCompanyDetail, so the callback gets one CompanyEntity and not a list.
        Call<ResponseEntity<CompanyEntity>> call = apiService.getBindCompanyDetail();
        call.enqueue(callback);
    }
}
