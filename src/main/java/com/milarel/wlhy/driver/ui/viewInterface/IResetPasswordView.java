/*
 * Reset password callbacks: a boolean for responseSendVCode and a ResponseEntity for the reset.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IResetPasswordView extends IBaseView {
    void responseSendVCode(boolean state);

    void responseResetPassword(ResponseEntity responseEntity);
}
