/*
 * Declares calls for a driver verification step: two image uploads from a file path, both answered
 * with a gallery entity, and committing the verification as a JSON string.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;

import retrofit2.Callback;

public interface IVerifyDriverDetail1Model extends BaseModel {
    void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);

    void authUploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);

    void requestCommitVerify(String json, Callback<ResponseEntity<UserMessageCountEntitiy>> callback);
}
