/*
 * Reports the verification-code step as a bare boolean, while the password update returns a full
 * ResponseEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

public interface IUserUpdatePwdView extends IBaseView
{
	//发送短信验证码
	void responseSendVCode(boolean success);

	void responseUpdatePwd(ResponseEntity responseEntity);
}
