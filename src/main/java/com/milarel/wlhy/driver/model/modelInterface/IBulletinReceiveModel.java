/*
 * Contract for receiving a bulletin order: load its detail by id, upload an image from a path, and
 * confirm.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IBulletinReceiveModel extends BaseModel {
    void getBulletinOrderDetail(String orderId, Callback<ResponseEntity<BulletinDetailEntity>> callback);

    void uploadImage(String url, Callback<ResponseEntity<GalleryEntity>> callback);

    /**
     * Confirmation takes a JSON string, and its reply is a String rather than a ResponseEntity.
     */
    void orderConfirm(String json, Callback<String> callback);
}
