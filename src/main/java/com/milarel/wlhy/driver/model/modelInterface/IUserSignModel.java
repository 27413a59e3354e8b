/*
 * Declares calls to upload an image from a file path, answered with a gallery entity, and to
 * submit sign information as a string.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IUserSignModel extends BaseModel {
    void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);

    void sign(String signInfo, Callback<ResponseEntity> callback);
}
