/*
 * Loads one owner's details with paging and sends a follow request for an owner. Each call builds
 * its own Retrofit client, with CommonUtil.addHeader applied before build.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.CompanyListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IOwnerDetailModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OwnerDetailModel implements IOwnerDetailModel {

    @Override
    public void getIssuerDetail(String ownerId, int pageNum, int pageSize, Callback<ResponseEntity<CompanyListEntity>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // ownerId, pageNum and pageSize pass through unchanged, with no checks in this class.
        apiService.getIssuerDetail(ownerId, pageNum, pageSize).enqueue(callback);
    }

    @Override
    public void followOwner(String ownerId, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // With the raw ResponseEntity type, Gson has no type argument to apply, so a generic
        // payload is decoded into its default maps, lists or primitives.
        apiService.followOwner(ownerId).enqueue(callback);
    }

}
