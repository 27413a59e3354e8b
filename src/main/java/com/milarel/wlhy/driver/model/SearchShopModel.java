/*
 * Fetches a paged shop list filtered by a ShopFilterEntity. It uses a new Retrofit client built
 * with CommonUtil.addHeader applied before build, and Gson decodes the reply.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.db.entity.ShopFilterEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.ISearchShopModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SearchShopModel implements ISearchShopModel {

    @Override
    public void getShopList(int pageNum, int pageSize, ShopFilterEntity params, Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.freight.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        ApiService apiService = retrofit.create(ApiService.class);
        // The last two arguments are fixed at 0.0, so every request sends those values whatever
        // the filter holds; only paging and params vary.
        apiService.getShopList(pageNum, pageSize, params, 0.0, 0.0).enqueue(callback);
    }

}
