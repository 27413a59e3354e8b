/*
 * Declares model calls for a profile screen: fetching user details and driver info, plus
 * userSigned, whose callback carries a user account entity, each answered through a Retrofit
 * callback.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;

import retrofit2.Callback;

public interface IUserProfileFragmentModel extends BaseModel {
    void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback);

    void userSigned(Callback<ResponseEntity<UserAccountEntity>> callback);

    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);
}
