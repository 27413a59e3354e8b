/*
 * Contract for login: request a verification code by phone, log in with a LoginEntity, and fetch a
 * code with a Boolean reply.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.LoginEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ILoginModel extends BaseModel {
    void sendVCode(String phone, Callback<ResponseEntity<String>> callback);

    /**
     * Login replies with a plain String rather than a ResponseEntity.
     */
    void login(LoginEntity loginEntity, Callback<String> callback);

    void getVcode(String phone, Callback<ResponseEntity<Boolean>> callback);
}
