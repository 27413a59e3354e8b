/*
 * Declares calls for sending a code to a phone, whose callback carries a string, and for
 * submitting an update-password entity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UpdatePwdEntity;

import retrofit2.Callback;

public interface IUserUpdatePwdModel extends BaseModel {

    void sendVCode(String phone, Callback<ResponseEntity<String>> callback);

    void updatePwd(UpdatePwdEntity entity, Callback<ResponseEntity> callback);
}
