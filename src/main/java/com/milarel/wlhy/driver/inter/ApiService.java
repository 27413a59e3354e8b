/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one POST on a path
 * resolved against the Retrofit base URL, and returns a Call that sends nothing until it is
 * executed or enqueued. Requests carry JSON, except the two multipart uploads. Paging endpoints
 * put pageNumber and pageSize in the query string while the filter stays in the body. Most
 * responses are wrapped in ResponseEntity, typed with its payload or raw where no payload type is
 * given; the rest are plain String or byte[], and the caller handles the body itself.
 */
package com.milarel.wlhy.driver.inter;

import com.milarel.wlhy.driver.db.entity.AccountListEntity;
import com.milarel.wlhy.driver.db.entity.AreaTreeEntity;
import com.milarel.wlhy.driver.db.entity.CarLengthEntity;
import com.milarel.wlhy.driver.db.entity.CarTypeEntity;
import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.CompanyListEntity;
import com.milarel.wlhy.driver.db.entity.DeliveryOrderEntity;
import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.FindOrderFilterEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.HomeOrderListEntity;
import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.NotificationEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.RouteListEntity;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.db.entity.ShopFilterEntity;
import com.milarel.wlhy.driver.db.entity.ShopProductEntity;
import com.milarel.wlhy.driver.db.entity.UpdatePwdEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserBankCardEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;
import com.milarel.wlhy.driver.db.entity.VerifyBankCardEntity;
import com.milarel.wlhy.driver.db.entity.WechatPaymentEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The description and the file are sent as separate parts. No JSON Content-Type header is set
     * here, so the multipart content type with its boundary applies. The file part takes its name
     * from the MultipartBody.Part itself.
     */
    @Multipart
    @POST("system/upload/file")
    Call<ResponseEntity<GalleryEntity>> uploadImage(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * Same part layout as uploadImage, sent to the auth upload path.
     */
    @Multipart
    @POST("system/upload/auth/file")
    Call<ResponseEntity<GalleryEntity>> authUploadImage(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * For String bodies the caller supplies the JSON content. How the string is encoded depends on
     * the converter installed on the Retrofit instance.
     */
    @Headers("Content-Type: application/json")
    @POST("account/vcode")
    Call<ResponseEntity<Boolean>> getVCode(@Body String json);

    /**
     * Returns the raw response body as a String instead of a ResponseEntity, so the caller parses
     * the login result itself.
     */
    @Headers("Content-Type: application/json")
    @POST("account/login")
    Call<String> login(@Body LoginEntity login);

    @Headers("Content-Type: application/json")
    @POST("account/logout")
    Call<ResponseEntity> logout();

    @Headers("Content-Type: application/json")
    @POST("account/rest/pwd")
    Call<ResponseEntity> resetPwd(@Body LoginEntity login);

    @Headers("Content-Type: application/json")
    @POST("driver/Bind")
    Call<ResponseEntity> BindCompany(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("account/update/pwd")
    Call<ResponseEntity> updatePwd(@Body UpdatePwdEntity updatePwd);

    @Headers("Content-Type: application/json")
    @POST("user/detail")
    Call<ResponseEntity<UserDetailEntity>> getUserProfile();

    /**
     * Paging goes in the query and the filter in the body. For example, getAccountList(1, 20,
     * params) posts to user/flowList?pageNumber=1&pageSize=20 with params as the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("user/flowList")
    Call<ResponseEntity<ResponseListEntity<AccountListEntity>>> getAccountList(@Query("pageNumber") int pageNumber,
                                                                                          @Query("pageSize") int pageSize,
                                                                                          @Body Map<String, Integer> parameters);

    /**
     * The profile update is sent as a JSON string, and the response is read as UserEntity, the
     * type that UserSp.saveUserEntity accepts.
     */
    @Headers("Content-Type: application/json")
    @POST("user/update")
    Call<ResponseEntity<UserEntity>> updateUserProfile(@Body String entity);

    /**
     * Same path as getAreaTree. This variant returns the body unparsed as a String, while
     * getAreaTree returns it converted to AreaTreeEntity.
     */
    @Headers("Content-Type: application/json")
    @POST("area/tree")
    Call<String> getAreaStr();

    @Headers("Content-Type: application/json")
    @POST("area/tree")
    Call<ResponseEntity<AreaTreeEntity>> getAreaTree();

    @Headers("Content-Type: application/json")
    @POST("system/feedback/add")
    Call<ResponseEntity> feedback(@Body Map<String, String> request);

    @Headers("Content-Type: application/json")
    @POST("user/address/add")
    Call<ResponseEntity> addRoute(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("user/address/remove")
    Call<ResponseEntity> deleteRoute(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("user/address/list")
    Call<ResponseEntity<List<RouteListEntity>>> getRouteList();

    @Headers("Content-Type: application/json")
    @POST("user/address/setUsed")
    Call<ResponseEntity> routeSetUsed(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("product/list")
    Call<ResponseEntity<ResponseListEntity<ShopProductEntity>>> getProductList(@Body String json);

    /**
     * Besides the query paging and the JSON filter, the current position travels in two request
     * headers named longitude and latitude, each holding the double converted to text.
     */
    @Headers("Content-Type: application/json")
    @POST("shop/list")
    Call<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> getShopList(@Query("pageNumber") int pageNumber,
                                                                                     @Query("pageSize") int pageSize,
                                                                                     @Body ShopFilterEntity filter,
                                                                                     @Header("longitude") double longitude,
                                                                                     @Header("latitude") double latitude);

    @Headers("Content-Type: application/json")
    @POST("order/list")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize,
                                                                               @Body FindOrderFilterEntity filter);

    /**
     * Only paging goes in the query; no body is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("order/news")
    Call<ResponseEntity<HomeOrderListEntity>> getNewsOrderList(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

    /**
     * Order detail comes back as a raw String, which the caller parses.
     */
    @Headers("Content-Type: application/json")
    @POST("order/detail")
    Call<String> getOrderDetail(@Body String json);

    /**
     * The order state changes share one pattern: a JSON string body and a raw ResponseEntity whose
     * payload is not typed.
     */
    @Headers("Content-Type: application/json")
    @POST("order/acceptance")
    Call<ResponseEntity> orderAcceptance(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("order/confirm")
    Call<ResponseEntity> orderConfirm(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("order/receive")
    Call<ResponseEntity> orderReceive(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("order/log/create")
    Call<ResponseEntity> orderLogCreate(@Body String json);

    /**
     * The DriverInfoEntity payload is what UserSp.saveDriverEntity takes to store the name and the
     * driver id.
     */
    @Headers("Content-Type: application/json")
    @POST("driver/info")
    Call<ResponseEntity<DriverInfoEntity>> getDriverInfo();

    @Headers("Content-Type: application/json")
    @POST("user/signed")
    Call<ResponseEntity<UserAccountEntity>> userSigned();

    @Headers("Content-Type: application/json")
    @POST("user/total")
    Call<ResponseEntity<UserAccountEntity>> getUserTotal();

    @Headers("Content-Type: application/json")
    @POST("system/bank/verify")
    Call<ResponseEntity<VerifyBankCardEntity>> verifyBankCard(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("member/bank/save")
    Call<ResponseEntity> addBankCard(@Body String json);

    /**
     * Lookup lists come from static content paths ending in .json, but are still requested with
     * POST.
     */
    @Headers("Content-Type: application/json")
    @POST("system/content/mapToList/carLength.json")
    Call<ResponseEntity<List<CarLengthEntity>>> getCarLengthList();

    @Headers("Content-Type: application/json")
    @POST("system/content/mapToList/carShape.json")
    Call<ResponseEntity<List<CarTypeEntity>>> getCarTypeList();

    @Headers("Content-Type: application/json")
    @POST("system/content/get/point-transfer.json")
    Call<ResponseEntity> getTransferPoint();

    @Headers("Content-Type: application/json")
    @POST("system/content/get/shop_index_scroll.json")
    Call<ResponseEntity<String>> getScrollviewImage();

    /**
     * wxPayCreate and aliPayCreate post to the same pay/create path. The result type depends on
     * which method is called: a WechatPaymentEntity for the first and a plain String payload for
     * the second.
     */
    @Headers("Content-Type: application/json")
    @POST("pay/create")
    Call<ResponseEntity<WechatPaymentEntity>> wxPayCreate(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("pay/create")
    Call<ResponseEntity<String>> aliPayCreate(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("pay/scanPay")
    Call<ResponseEntity> payTransfer(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("user/withdraw")
    Call<ResponseEntity> withDraw(@Body String json);

    /**
     * Here the JSON body comes first and the paging query parameters follow. Parameter order in
     * the signature does not change the request, since Retrofit builds it from the annotations.
     */
    @Headers("Content-Type: application/json")
    @POST("enterprise/datail")
    Call<ResponseEntity<CompanyListEntity>> getIssuerDetail(@Body String json,
                                                                               @Query("pageNumber") int pageNumber,
                                                                       @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("enterprise/follow")
    Call<ResponseEntity> followOwner(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("enterprise/follow/list")
    Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> getUserFollowOwner(@Query("pageNumber") int pageNumber,
                                                                       @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("enterprise/search")
    Call<ResponseEntity<ResponseListEntity<CompanyEntity>>> searchCompany(@Body String json);

    /**
     * Same body-then-paging layout as getIssuerDetail, with the message filter in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("message/list")
    Call<ResponseEntity<ResponseListEntity<NotificationEntity>>> getNotificationList(@Body String json,
                                                                       @Query("pageNumber") int pageNumber,
                                                                       @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("order/mylist")
    Call<ResponseEntity<ResponseListEntity<DeliveryOrderEntity>>> getUserOrderList(@Body String json,
                                                                                    @Query("pageNumber") int pageNumber,
                                                                                    @Query("pageSize") int pageSize);

    @Headers("Content-Type: application/json")
    @POST("enterprise/myOwner")
    Call<ResponseEntity<CompanyEntity>> getBindCompanyDetail();

    @Headers("Content-Type: application/json")
    @POST("message/count")
    Call<ResponseEntity<UserMessageCountEntitiy>> getMessageCount();

    @Headers("Content-Type: application/json")
    @POST("driver/auth")
    Call<ResponseEntity<UserMessageCountEntitiy>> requestAuth(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("driver/broker/add")
    Call<ResponseEntity<UserMessageCountEntitiy>> carrierMemberAdd(@Body String json);

    /**
     * Takes no paging parameters: the bank card list is requested in one call with an empty body.
     */
    @Headers("Content-Type: application/json")
    @POST("member/bank/list")
    Call<ResponseEntity<ResponseListEntity<UserBankCardEntity>>> getBankCardList();

    @Headers("Content-Type: application/json")
    @POST("member/bank/del")
    Call<ResponseEntity<UserBankCardEntity>> deleteCard(@Body String json);

    /**
     * Carry counts are read into a single DeliveryOrderEntity payload rather than a list.
     */
    @Headers("Content-Type: application/json")
    @POST("order/historyData")
    Call<ResponseEntity<DeliveryOrderEntity>> getCarryCount(@Body String json);

    @Headers("Content-Type: application/json")
    @POST("system/content/get/withdrawFee.json")
    Call<ResponseEntity> getWithdrawFee();

    /**
     * Separate from getVCode, which uses account/vcode and returns a Boolean payload; this one
     * returns a String payload.
     */
    @Headers("Content-Type: application/json")
    @POST("sms/send/code")
    Call<ResponseEntity<String>> sendVCode(@Body String json);

    /**
     * Declared with byte[], so the receipt body is handed over as bytes. This needs a converter on
     * the Retrofit instance that produces byte[].
     */
    @Headers("Content-Type: application/json")
    @POST("pay/receipt")
    Call<byte[]> payReceipt(@Body String json);
}
