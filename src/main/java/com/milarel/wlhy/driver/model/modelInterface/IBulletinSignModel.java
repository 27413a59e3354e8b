/*
 * Contract for signing off a bulletin order: load its detail, upload images, and post acceptance,
 * lading-path and re-upload data.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.alibaba.fastjson.JSONObject;
import com.milarel.wlhy.driver.db.entity.BulletinDetailEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IBulletinSignModel extends BaseModel {
    void getBulletinOrderDetail(String orderId, Callback<ResponseEntity<BulletinDetailEntity>> callback);
    void uploadImage(String url, Callback<ResponseEntity<GalleryEntity>> callback);
    void acceptance(String json, Callback<ResponseEntity> callback);
    void uploadLadingPath(String json,Callback<ResponseEntity> callback);
    /**
     * Unlike its siblings, which take JSON strings, this method takes a fastjson JSONObject; like
     * acceptance and uploadLadingPath, it replies with an untyped ResponseEntity.
     */
    void reuploadPath(JSONObject jsonParam, Callback<ResponseEntity> callback);
}
