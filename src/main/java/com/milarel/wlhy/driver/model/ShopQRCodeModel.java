package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IShopQRCodeModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopQRCodeModel implements IShopQRCodeModel {

    /**
     * The callback receives the response body as a byte array rather than a ResponseEntity
     * envelope.
     */
    @Override
    public void payReceipt(Callback<byte[]> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // Sends the literal empty JSON object "{}" as the argument; this call takes no caller
        // input.
        apiService.payReceipt("{}").enqueue(callback);
    }
}
