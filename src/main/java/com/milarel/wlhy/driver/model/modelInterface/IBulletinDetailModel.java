/*
 * Contract for loading a bulletin order's detail by id and for cancelling an order.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IBulletinDetailModel extends BaseModel {
    void getOrderDetail(String orderId,Callback<ResponseEntity<BulletinDetailEntity>> callback);
    /**
     * Cancellation takes a JSON string rather than an id, and its ResponseEntity has no typed
     * payload.
     */
    void cancelOrder(String json,Callback<ResponseEntity> callback);
}
