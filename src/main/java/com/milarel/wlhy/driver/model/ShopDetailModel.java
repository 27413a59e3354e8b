/*
 * Loads the product list of the shop with the given id from the driver API. A fresh Retrofit with
 * the scalar converter, then Gson, plus CommonUtil headers, creates the ApiService proxy. Gson
 * decodes the result as a ResponseListEntity of ShopProductEntity and hands it to the callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopProductEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IShopDetailModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopDetailModel implements IShopDetailModel {

    @Override
    public void getProductList(String shopId, Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // shopId is passed on as given, and a null or empty id is not checked here.
        apiService.getProductList(shopId).enqueue(callback);
    }
}
