/*
 * Contract for checking a demand given as JSON, and for loading an order's detail as a plain
 * String or a bulletin's detail as a typed BulletinDetailEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IDemandDetailModel extends BaseModel {
    void checkDemand(String json, Callback<String> callback);

    void getOrderDetail(String orderId,Callback<String> callback);

    void getBulletinOrderDetail(String orderId, Callback<ResponseEntity<BulletinDetailEntity>> callback);
}
