/*
 * Declares the Retrofit endpoints for accounts, verification codes, complaints, evaluations,
 * wallet, uploads, driver and car records, bank cards, feedback, contracts and the manager/hyt
 * paths. Replies come in three styles: Call<String> hands raw text to the caller, raw
 * ResponseEntity leaves results untyped, and ResponseEntity<T> lets the registered converter build
 * typed results suited to MyListCallback. Request bodies vary between LoginEntity, JSONObject, Map
 * and prebuilt JSON text, so callers must match each parameter type. Several paths are declared
 * twice here, or also in BulletinApiService, with different body or response types.
 */
package com.milarel.wlhy.driver.inter;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.BulletinOrderEntity;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.db.entity.CarrierMemberEntity;
import com.milarel.wlhy.driver.db.entity.CommentItemEntity;
import com.milarel.wlhy.driver.db.entity.ComplaintItemEntity;
import com.milarel.wlhy.driver.db.entity.ComplaintListEntity;
import com.milarel.wlhy.driver.db.entity.DemandBulletinEntity;
import com.milarel.wlhy.driver.db.entity.DriverCarEntity;
import com.milarel.wlhy.driver.db.entity.EsignContract;
import com.milarel.wlhy.driver.db.entity.FeedbackHistoryListEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShipperEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.model.OilStationEntity;
import com.milarel.wlhy.driver.model.OilStationListEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @描述 包含所有货物接口
 */
public interface NewApiService {
    /**
     * Sends the LoginEntity as the body and returns the reply as unparsed text.
     */
    @Headers("Content-Type: application/json")
    @POST("account/login")
    Call<String> login(@Body LoginEntity params);

    //获取验证码接口
    @Headers("Content-Type: application/json")
    @POST("account/vcode")
    Call<String> getVCode(@Body JSONObject params);

    //校验验证码
    @Headers("Content-Type: application/json")
    @POST("manager/hyt/codeCheck")
    Call<String> checkVCode(@Body JSONObject params);

    //发送短信验证码
    @Headers("Content-Type: application/json")
    @POST("sms/send/code")
    Call<String> sendMapVCode(@Body Map<String, String> params);

    //发送短信验证码
    @Headers("Content-Type: application/json")
    @POST("sms/send/code")
    Call<String> sendVCode(@Body JSONObject params);

    /**
     * Posts a string map as the body; only code and message are typed.
     */
    @Headers("Content-Type: application/json")
    @POST("account/easemob/register")
    Call<ResponseEntity> easemobRegister(@Body Map<String, String> params);

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/startOrder")
    Call<ResponseEntity> orderReceive(@Body JSONObject jsonObject);

    /**
     * Takes a raw Map, so keys and values go unchecked at compile time; the .do suffix is part of
     * the relative path.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/update_isStart.do")
    Call<ResponseEntity> updateStatus(@Body Map map);

    /**
     * No body; the converter must turn results into a list of ComplaintListEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("complaint/type_list")
    Call<ResponseEntity<List<ComplaintListEntity>>> getComplaintList();

    @Headers("Content-Type: application/json")
    @POST("complaint/add")
    Call<ResponseEntity> complaintAdd(@Body Map<String, String> params);

    /**
     * Paging travels in the query string, for example pageNumber=1&pageSize=10; no body is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("complaint/cover_list")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintCoverList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Results are typed as a single ComplaintItemEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("complaint/info")
    Call<ResponseEntity<ComplaintItemEntity>> complaintInfo(@Body Map<String, String> params);

    /**
     * Same paging scheme and item type as complaintCoverList, on the history path.
     */
    @Headers("Content-Type: application/json")
    @POST("complaint/history_list")
    Call<ResponseEntity<ResponseListEntity<ComplaintItemEntity>>> complaintHistory(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    //查询个人账户金额
    @Headers("Content-Type: application/json")
    @POST("user/detail")
    Call<String> rechargeDetail();

    /**
     * Body is prebuilt JSON text; results are a paged list of CarrierMemberEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("broker/list")
    Call<ResponseEntity<ResponseListEntity<CarrierMemberEntity>>> getCarrierMemberList(@Body String params);

    /**
     * Results are the single CarrierMemberEntity the server returns.
     */
    @Headers("Content-Type: application/json")
    @POST("broker/add")
    Call<ResponseEntity<CarrierMemberEntity>> carrierMemberAdd(@Body String params);

    /**
     * Paged by query parameters only; evaluateList has the same shape on evaluate/list.
     */
    @Headers("Content-Type: application/json")
    @POST("evaluate/publishList")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluatePublishList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("evaluate/list")
    Call<ResponseEntity<ResponseListEntity<CommentItemEntity>>> evaluateList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * JSONObject in, raw text out, so the caller must read the code itself.
     */
    @Headers("Content-Type: application/json")
    @POST("user/payPwd/save")
    Call<String> updatePayPwd(@Body JSONObject params);

    /**
     * Same JSONObject-in, String-out shape as updatePayPwd.
     */
    @Headers("Content-Type: application/json")
    @POST("account/PayPwdCheck")
    Call<String> checkPayPwd(@Body JSONObject params);

    @Headers("Content-Type: application/json")
    @POST("account/cancellation")
    Call<String> unRegist(@Body JSONObject params);

    //查询个人账户金额
    @Headers("Content-Type: application/json")
    @POST("user/wallet")
    Call<String> userWallet();

    /**
     * The name fills the path, so getContentValue("x") requests system/content/get/x.json;
     * Retrofit URL-encodes it by default.
     */
    @Headers("Content-Type: application/json")
    @POST("system/content/get/{name}.json")
    Call<String> getContentValue(@Path("name") String name);

    /**
     * A GET with all four OAuth2 parameters in the query string; the relative path resolves
     * against whatever base URL the Retrofit instance was built with, and the reply converts to a
     * fastjson JSONObject.
     */
    @GET("sns/oauth2/access_token")
    @Headers("Content-Type: application/json")
    Call<JSONObject> getWxToken(@Query("appid") String appId, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * Sends the refresh token and grant type as query parameters, with the same JSONObject reply
     * type.
     */
    @GET("sns/oauth2/refresh_token")
    @Headers("Content-Type: application/json")
    Call<JSONObject> refreshWxToken(@Query("appid") String appId, @Query("grant_type") String grantType, @Query("refresh_token") String refresh_token);

    /**
     * Body is prebuilt JSON text; results come back as a JSONObject for field-by-field access.
     */
    @POST("account/wxAppLogin")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<JSONObject>> wxAppLogin(@Body String params);

    /**
     * Takes a JSONObject body, whereas wxBind below takes prebuilt JSON text.
     */
    @Headers("Content-Type: application/json")
    @POST("account/wxUnBind")
    Call<String> wxUnBind(@Body JSONObject params);

    @Headers("Content-Type: application/json")
    @POST("account/wxBind")
    Call<String> wxBind(@Body String params);

    /**
     * Multipart upload of one prebuilt part; the caller sets its form name, file name and media
     * type when building the MultipartBody.Part.
     */
    @Multipart
    @POST("system/upload/file")
    Call<String> uploadImage(@Part MultipartBody.Part file);

    /**
     * Sends pid as a named form part beside the file part; the reply is raw text.
     */
    @Multipart
    @POST("system/upload/cardDiscern")
    Call<String> orcImage(@Part("pid") RequestBody pid, @Part MultipartBody.Part file);

    /**
     * Both values fill path segments and are URL-encoded by default, so slashes inside path are
     * escaped within one segment; the trailing /.do is literal.
     */
    @GET("system/upload/cardDiscernUrl/{pid}/{path}/.do")
    @Headers("Content-Type: application/json")
    Call<String> orcImageUrl(@Path("pid") String pid, @Path("path") String path);

    /**
     * Same path as userWallet; both send no body and return raw text.
     */
    @POST("user/wallet")
    @Headers("Content-Type: application/json")
    Call<String> wallet();

    @Headers("Content-Type: application/json")
    @POST("driver/info")
    Call<String> getDriverInfo();

    @POST("bulletinOrder/insureUrl")
    @Headers("Content-Type: application/json")
    Call<String> getInsureWeb(@Body JSONObject params);

    /**
     * Filters go in the JSONObject body; results are a paged DriverCarEntity list.
     */
    @POST("driver/mycars")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<ResponseListEntity<DriverCarEntity>>> getDriverCars(@Body JSONObject params);

    @POST("driver/deleteMyCar")
    @Headers("Content-Type: application/json")
    Call<String> deleteCar(@Body JSONObject params);

    @POST("bulletinOrder/myKindsOrderNum")
    @Headers("Content-Type: application/json")
    Call<String> getOrerCount();

    /**
     * Same path and shape as BulletinApiService.findList: paging in the query, the filter entity
     * as body.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/list")
    Call<ResponseEntity<ResponseListEntity<DemandBulletinEntity>>> getOrders(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body FindOrderFilterEntity filter);

    /**
     * Identical in path, arguments and result type to BulletinApiService.myOrderList.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/myOrderList")
    Call<ResponseEntity<ResponseListEntity<BulletinOrderEntity>>> myOrderList(@Body String filter, @Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("message/count")
    Call<String> getMessageCount();

    /**
     * Body is caller-built JSON text; requestAuthDriver and requestAuthCar take the same form on
     * their own paths.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/auth")
    Call<String> requestAuth(@Body String params);

    /**
     * No body; results are a paged list of UserBankCardEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("member/bank/list")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();

    @POST("member/bank/del")
    @Headers("Content-Type: application/json")
    Call<String> deleteCard(@Body String params);

    @POST("driver/authDriver")
    @Headers("Content-Type: application/json")
    Call<String> requestAuthDriver(@Body String params);

    @POST("driver/authCar")
    @Headers("Content-Type: application/json")
    Call<String> requestAuthCar(@Body String params);

    /**
     * Typed variant on the same path as checkDemandId: results are converted to a String inside
     * ResponseEntity.
     */
    @POST("bulletinOrder/checkDemand")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<String>> checkDemand(@Body Map<String, String> params);

    /**
     * Returns the whole reply as text, leaving code and results for the caller to parse.
     */
    @POST("bulletinOrder/checkDemand")
    @Headers("Content-Type: application/json")
    Call<String> checkDemandId(@Body Map<String, String> params);

    //更换手机号获取验证码
    @Headers("Content-Type: application/json")
    @POST("account/updatepsvc")
    Call<String> getChangePhoneVCode(@Body JSONObject params);

    //更换手机号
    @Headers("Content-Type: application/json")
    @POST("account/updatephone")
    Call<String> changePhone(@Body JSONObject params);

    /**
     * Same path as BulletinApiService.confirm, but takes a JSONObject and types results as
     * DemandBulletinEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/confirm")
    Call<ResponseEntity<DemandBulletinEntity>> confirm(@Body JSONObject params);

    /**
     * String map in, results as a JSONObject.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/sdkLocation")
    Call<ResponseEntity<JSONObject>> sdkLocation(@Body Map<String, String> params);

    @Streaming
    @GET
    Call<ResponseBody> downloadLatestFeature(@Url String url);

    @Headers("Content-Type: application/json")
    @POST("message/latestNews")
    Call<String> getLatestNews();

    @Headers("Content-Type: application/json")
    @POST("evaluate/add")
    Call<String> evaluateAdd(@Body Map<String, String> map);

    /**
     * Duplicates BulletinApiService.reuploadPath in path and types.
     */
    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/reuploadPath")
    Call<ResponseEntity> reuploadPath(@Body JSONObject params);

    /**
     * Results arrive as a String inside ResponseEntity; quickPay, confirmQr and createQr share
     * this shape.
     */
    @Headers("Content-Type: application/json")
    @POST("manager/hyt/quickCreate")
    Call<ResponseEntity<String>> quickCreate(@Body Map<String, String> map);

    @Headers("Content-Type: application/json")
    @POST("manager/hyt/quickPay")
    Call<ResponseEntity<String>> quickPay(@Body Map<String, String> map);

    @Headers("Content-Type: application/json")
    @POST("manager/hyt/confirmQr")
    Call<ResponseEntity<String>> confirmQr(@Body Map<String, String> map);

    /**
     * No body; results convert to UserAccountEntity.
     */
    @POST("manager/hyt/balance_yq")
    @Headers("Content-Type: application/json")
    Call<ResponseEntity<UserAccountEntity>> getOilBalance();

    @Headers("Content-Type: application/json")
    @POST("manager/hyt/createQr")
    Call<ResponseEntity<String>> createQr(@Body Map<String, String> map);

    /**
     * Paging in the query plus a string map body; results are an OilStationListEntity rather than
     * a ResponseListEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("manager/hyt/oilGasList")
    Call<ResponseEntity<OilStationListEntity>> getStations(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize, @Body Map<String, String> map);

    /**
     * String map in, results typed as a single OilStationEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("manager/hyt/oilGasInfo")
    Call<ResponseEntity<OilStationEntity>> getStationDetail(@Body Map<String, String> map);

    @Headers("Content-Type: application/json")
    @POST("system/feedback/continue")
    Call<ResponseEntity> continueFeedback(@Body Map<String, String> map);

    /**
     * Results are typed as a paged FeedbackHistoryListEntity list.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback_reply/info")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackDetail(@Body Map<String, String> map);

    /**
     * Same result type as getFeedbackDetail, but the body is a JSONObject instead of a string map.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback/history_list")
    Call<ResponseEntity<ResponseListEntity<FeedbackHistoryListEntity>>> getFeedbackHistory(@Body JSONObject map);

    /**
     * Reuses ComplaintListEntity as its list element type.
     */
    @Headers("Content-Type: application/json")
    @POST("system/feedback/type_list")
    Call<ResponseEntity<List<ComplaintListEntity>>> getFeedbackTypeList();

    //获取配置信息
    @Headers("Content-Type: application/json")
    @POST("system/content/mapToList/{name}.json")
    Call<ResponseEntity<List<CarTypeEntity>>> getEnums(@Path("name") String name);


    /**
     * shipperId goes in the query string with no body; results are a JSONObject.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/contract")
    Call<ResponseEntity<JSONObject>> getDriverContract(@Query("shipperId") String shipperId);

    @Headers("Content-Type: application/json")
    @POST("driver/getCollectionContract")
    Call<ResponseEntity<JSONObject>> getDriverColletcionContract();

    @Headers("Content-Type: application/json")
    @POST("bulletinOrder/getContract")
    Call<ResponseEntity<EsignContract>> getContract(@Body Map<String, String> map);

    /**
     * Same path as NewApiService2.getQRPush, which types results as OilQRGetPushEntity instead of
     * String.
     */
    @Headers("Content-Type: application/json")
    @POST("hyt/get_push")
    Call<ResponseEntity<String>> getQRPush(@Body Map<String, String> map);

    /**
     * No body; results are a paged ShipperEntity list.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/shippers")
    Call<ResponseEntity<ResponseListEntity<ShipperEntity>>> getShipperList();

    /**
     * No body, and only code and message are typed; overdueCar has the same shape.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/overdue/driver")
    Call<ResponseEntity> overdueDriver();

    @Headers("Content-Type: application/json")
    @POST("driver/overdue/car")
    Call<ResponseEntity> overdueCar();

    /**
     * JSONObject in, raw text out.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/setDefaultCar")
    Call<String> setDefaultCar(@Body JSONObject params);
}
