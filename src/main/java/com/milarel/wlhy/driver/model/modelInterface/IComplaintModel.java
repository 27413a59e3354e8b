/*
 * Contract for filing a complaint as a map of string fields and for uploading an image from a file
 * path, whose reply is a GalleryEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import java.util.Map;

import retrofit2.Callback;

public interface IComplaintModel extends BaseModel{
    void complaint(Map<String, String> paramMap, Callback<ResponseEntity> callback);

    void uploadImage(String filePath, Callback<ResponseEntity<GalleryEntity>> callback);
}
