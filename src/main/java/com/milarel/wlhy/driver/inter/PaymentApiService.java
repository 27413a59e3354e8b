package com.milarel.wlhy.driver.inter;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @decribe 积分请求接口
 */
public interface PaymentApiService {

    /**
     * 余额到积分
     */
    @POST("pay/balance2Points")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity> balance2Points(@Body String body);

}
