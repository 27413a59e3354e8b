/*
 * Declares Retrofit endpoints under bulletinOrder plus user/flow/detail, each a POST with a JSON
 * Content-Type header, resolved against the Retrofit instance's base URL. Methods only build a
 * Call; the caller creates the proxy with Retrofit and then executes or enqueues it, for example
 * with MyCallback or MyListCallback. myDemandList and myOrderList post the same path with the same
 * arguments, but their responses are converted into different entity types, so the method the
 * caller picks decides how the reply is parsed. Methods returning Call<String> leave parsing of
 * the raw text to the caller.
 */
package com.milarel.wlhy.driver.inter;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.AccountDetailEntity;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.HomeDemandNewsEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 类描述：  包含所有发单的接口
 */
public interface BulletinApiService {
    //列表接口
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/list")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> findList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body FindOrderFilterEntity findOrderFilterEntity);

    //我的发单
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> myDemandList(@Body String filter, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //我的订单列表
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> myOrderList(@Body String filter, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //获取个人资金流水详情
    @Headers("Content-Type: application/json")
    @POST("user/flow/detail")
    Call<ResponseEntity<AccountDetailEntity>> accountDetail(@Body String params);

    /**
     * Posts caller-built JSON text; the raw ResponseEntity type gives results no declared type.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/acceptance")
    Call<ResponseEntity> acceptance(@Body String params);

    //获取已发布我的货单新消息
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/news")
    Call<ResponseEntity<HomeDemandNewsEntity>> demandNews(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //货单、运单消息详情
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandDetail")
    Call<String> demandDetail(@Body String params);

    //运单详情
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/orderDetail")
    Call<ResponseEntity<BulletinDetailEntity>> orderDetail(@Body String params);

    /**
     * Returns the reply as plain text; NewApiService declares the same path with a Map body.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/checkDemand")
    Call<String> checkDemand(@Body String params);

    /**
     * Same path as NewApiService.confirm, which sends a JSONObject and types results as
     * DemandBulletinEntity; here the caller passes JSON text and parses the string reply itself.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/confirm")
    Call<String> confirm(
            @Body String params
    );

    //货单取消
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/demandCancel")
    Call<ResponseEntity> demandCancel(
            @Body String params
    );

    //运单取消
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/orderCancel")
    Call<ResponseEntity> orderCancel(
            @Body String params
    );

    //上传发货单
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/uploadLadingPath")
    Call<ResponseEntity> uploadLadingPath(@Body String jsonStr);

    /**
     * Takes a fastjson JSONObject body, so its serialization depends on the converter registered
     * with Retrofit; NewApiService declares an identical method.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/reuploadPath")
    Call<ResponseEntity> reuploadPath(@Body JSONObject params);
}
