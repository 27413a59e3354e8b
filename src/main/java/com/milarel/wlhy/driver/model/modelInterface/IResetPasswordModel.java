/*
 * Contract for resetting a password: send a verification code to a phone, and submit a
 * LoginEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IResetPasswordModel extends BaseModel {
    void sendVCode(String phone,Callback<ResponseEntity<String>> callback);

    void resetPassword(LoginEntity loginEntity, Callback<ResponseEntity> callback);
}
