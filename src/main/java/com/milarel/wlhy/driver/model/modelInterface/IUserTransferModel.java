/*
 * Declares a single lookup that finds users by phone number, answered as a wrapped list of company
 * entities.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.CompanyEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;

import retrofit2.Callback;

public interface IUserTransferModel extends BaseModel {

    void findUserByPhone(String phone, Callback<ResponseEntity<ResponseListEntity<CompanyEntity>>> callback);
}
