/*
 * Declares a single model call that fetches the user's detail profile through a Retrofit callback.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;

import retrofit2.Callback;

public interface IUserPointMenuModel extends BaseModel {
    void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback);
}
