/*
 * Declares model calls for followed owners: a paged list fetch and following one owner by id.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserFollowOwnerModel extends BaseModel {
    /**
     * start and limit are passed as given for paging, and results arrive as a wrapped list of
     * company entities.
     */
    void getFollowOwnerList(int start, int limit, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);

    void followOwner(String ownerId, Callback<ResponseEntity> callback);
}
