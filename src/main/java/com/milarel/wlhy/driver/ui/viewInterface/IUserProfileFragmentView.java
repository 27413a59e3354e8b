/*
 * Receives user details, the result of responseUserSigned and driver information. Only the signed
 * result keeps its ResponseEntity wrapper, typed with UserAccountEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserAccountEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;

public interface IUserProfileFragmentView extends  IBaseView
{
	void responseGetUserProfile(UserDetailEntity userEntity);

	void responseUserSigned(ResponseEntity<UserAccountEntity> entity);

	void responseGetDriverInfo(DriverInfoEntity entity);
}
