/*
 * Converts a balance into points by pay id and fetches transfer-point data from the driver API.
 * transferPoint goes through PaymentApiService, while transferProportion goes through ApiService.
 * Both use the same base URL, converters and CommonUtil headers, each built afresh per call, and
 * neither method depends on the other having run first.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.inter.PaymentApiService;
import com.milarel.wlhy.driver.model.modelInterface.ITransferPointModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TransferPointModel implements ITransferPointModel {

    @Override
    public void transferPoint(String payId, Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        Retrofit retrofit = builder.build();
        // PaymentApiService is a separate interface, so it gets its own proxy even though the
        // Retrofit set-up matches the one in transferProportion.
        PaymentApiService apiService = retrofit.create(PaymentApiService.class);
        Call<ResponseEntity> call = apiService.balance2Points(payId);
        call.enqueue(callback);
    }

    @Override
    public void transferProportion(Callback<ResponseEntity> callback) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // This call takes no arguments, so the callback receives the raw ResponseEntity with no
        // typed payload.
        Call<ResponseEntity> call = apiService.getTransferPoint();
        call.enqueue(callback);
    }
}
