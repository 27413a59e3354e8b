/*
 * Declares model calls for viewing and editing the profile: fetching user details and driver info,
 * updating the profile from a picture string, and logging out.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;

import retrofit2.Callback;

public interface IUserProfileModel extends BaseModel{
    void getUserProfile(Callback<ResponseEntity<UserDetailEntity>> callback);

    void getDriverInfo(Callback<ResponseEntity<DriverInfoEntity>> callback);

    /**
     * The pic string is the only input, and the callback is typed to receive a user entity.
     */
    void updateUserProfile(String pic, Callback<ResponseEntity<UserEntity>> callback);

    void logout(Callback<ResponseEntity> callback);
}
