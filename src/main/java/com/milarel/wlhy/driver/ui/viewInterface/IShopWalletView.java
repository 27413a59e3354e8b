/*
 * Receives the user's profile as a UserDetailEntity for the shop wallet screen.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.UserDetailEntity;

public interface IShopWalletView extends IBaseView {
    void responseGetUserProfile(UserDetailEntity responseEntity);
}
