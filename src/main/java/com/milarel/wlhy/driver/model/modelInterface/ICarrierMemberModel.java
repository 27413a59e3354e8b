/*
 * Contract for carrier membership: upload an authentication image from a path and submit the form
 * as a JSON string whose reply carries a UserMessageCountEntitiy.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.GalleryEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserMessageCountEntitiy;

import retrofit2.Callback;

public interface ICarrierMemberModel extends BaseModel {
    void authUploadImage(String imgUrl,Callback<ResponseEntity<GalleryEntity>> callback);
    void requestCommit(String jsonString,Callback<ResponseEntity<UserMessageCountEntitiy>> callback);
}
