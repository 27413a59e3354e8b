/*
 * Receives only the user's detail entity, like IUserPointMenuView.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.UserDetailEntity;

public interface IUserWalletView extends IBaseView
{
	void responseGetUserProfile(UserDetailEntity userEntity);

}
