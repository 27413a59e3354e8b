/*
 * Contract for sending feedback as a map of string fields and for uploading an image from a file
 * path.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IFeedbackModel extends BaseModel {
    void feedback(Map<String, String> paramMap, Callback<ResponseEntity> callback);

    void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback);
}
