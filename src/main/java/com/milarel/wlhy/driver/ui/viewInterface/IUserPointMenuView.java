/*
 * Receives a single callback carrying the user's detail entity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.UserDetailEntity;

public interface IUserPointMenuView extends IBaseView{

	void responseGetUserProfile(UserDetailEntity userEntity);

}
