/*
 * Contract for a delivery order's detail screen: confirm the order, receive it, upload the
 * location and fetch the detail.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IDeliveryOrderDetailModel extends BaseModel {
    void orderConfirm(String json, Callback<ResponseEntity> callback);

    void uploadLocation(Callback<ResponseEntity> callback);

    /**
     * Detail arrives typed as a plain String rather than wrapped in a ResponseEntity.
     */
    void getOrderDetail(String orderId, Callback<String> callback);

    void orderReceive(String orderId, Callback<ResponseEntity> callback);
}
