/*
 * Receives results for reading and updating the user profile, logging out and fetching driver
 * information.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.DriverInfoEntity;
import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.UserDetailEntity;
import com.milarel.wlhy.driver.db.entity.UserEntity;

public interface IUserProfileView extends IBaseView
{
	void responseGetUserProfile(UserDetailEntity userEntity);

	/**
	 * An update answers with a UserEntity, not the UserDetailEntity that a read returns.
	 */
	void responseUpdateUserProfile(UserEntity userEntity);

	void responseLogout(ResponseEntity response);

	void responseGetDriverInfo(DriverInfoEntity driverInfo);

}
