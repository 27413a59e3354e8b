/*
 * Requests the scroll-view image data for the shop page from the driver API. The result type wraps
 * a String, so the payload is read as text and the caller has to interpret it. The call runs
 * asynchronously through the supplied callback.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IShopFragmentModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopFragmentModel implements IShopFragmentModel {

    @Override
    public void getShopScrollviewImage(Callback<ResponseEntity<String>> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        Call<ResponseEntity<String>> call = apiService.getScrollviewImage();
        // enqueue returns at once, and on Android Retrofit delivers the response or the failure to
        // the callback on the main thread.
        call.enqueue(callback);
    }
}
