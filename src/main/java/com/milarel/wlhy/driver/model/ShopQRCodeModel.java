/*
 * Downloads the payment receipt as raw bytes and passes them to the callback. A one-off converter
 * factory sits ahead of the scalar and Gson factories and turns the response body for a byte[]
 * result straight into an array. As a result the receipt data is never parsed as text or JSON.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.model.modelInterface.IShopQRCodeModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ShopQRCodeModel implements IShopQRCodeModel {

    @Override
    public void payReceipt(Callback<byte[]> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                // Hands the receipt's body over as it came; other types go on to the factories below.
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // The check compares the type by identity with byte[].class, and bytes()
                        // reads the whole body into memory. This factory must stay before Gson,
                        // which accepts any type and would try to parse the bytes as JSON.
                        return type == byte[].class ? (Converter<ResponseBody, byte[]>) ResponseBody::bytes : null;
                    }
                })
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // The request body is always the fixed string {}, and the caller supplies none.
        apiService.payReceipt("{}").enqueue(callback);
    }
}
