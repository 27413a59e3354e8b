/*
 * Declares one Retrofit POST to hyt/get_push whose results the converter types as
 * OilQRGetPushEntity, while NewApiService types the same path's results as a String.
 */
package com.milarel.wlhy.driver.inter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.model.OilQRGetPushEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NewApiService2 {
    @Headers("Content-Type: application/json")
    @POST("hyt/get_push")
    Call<ResponseEntity<OilQRGetPushEntity>> getQRPush(@Body Map<String, String> map);

}
