/*
 * Fetches the vehicle length list and the vehicle type list from the driver API. Each method
 * builds its own Retrofit instance against the same base URL, lets CommonUtil add headers to it,
 * creates an ApiService proxy and queues one asynchronous call. Nothing is kept between calls, so
 * the two requests may run in any order or at the same time.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.db.entity.CarLengthEntity;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.inter.ApiService;
import com.milarel.wlhy.driver.ui.viewInterface.ISelectCarTypeModel;
import com.milarel.wlhy.driver.util.CommonUtil;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SelectCarTypeModel implements ISelectCarTypeModel {
    @Override
    public void getCarLengthList(Callback<ResponseEntity<List<CarLengthEntity>>> callback) {
        // Scalars is added before Gson so that a String body or result is read as plain text. Gson
        // accepts any type and would otherwise claim it first.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        // enqueue returns at once, and the decoded list or the failure arrives later through the
        // callback.
        apiService.getCarLengthList().enqueue(callback);
    }

    @Override
    public void getCarTypeList(Callback<ResponseEntity<List<CarTypeEntity>>> callback) {
        Retrofit.Builder builder= new Retrofit.Builder()
                .baseUrl("https://api.logistics-app.example/driver/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        CommonUtil.addHeader(builder);
        ApiService apiService = builder.build().create(ApiService.class);
        apiService.getCarTypeList().enqueue(callback);
    }
}
