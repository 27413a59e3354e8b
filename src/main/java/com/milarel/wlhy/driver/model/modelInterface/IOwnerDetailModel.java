/*
 * Contract for an owner's detail page: load a paged company list for an owner id, and follow the
 * owner through a JSON string.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.CompanyListEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IOwnerDetailModel extends BaseModel {
    void getIssuerDetail(String ownerId, int page, int size, Callback<ResponseEntity<CompanyListEntity>> callback);

    void followOwner(String jsonString, Callback<ResponseEntity> callback);
}
