/*
 * Mirrors IVerifyDriverDetail1Model's two path-based image uploads and JSON commit, and adds
 * fetching the current driver info.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;

import retrofit2.Callback;

public interface IVerifyDriverDetail2Model extends BaseModel{
    void uploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);

    void authUploadImage(String path, Callback<ResponseEntity<GalleryEntity>> callback);

    void getDriverInfo( Callback<ResponseEntity<DriverInfoEntity>> callback);

    /**
     * As in IVerifyDriverDetail1Model, the commit callback is typed to carry a message-count
     * entity.
     */
    void requestCommitVerify(String json, Callback<ResponseEntity<UserMessageCountEntitiy>> callback);
}
