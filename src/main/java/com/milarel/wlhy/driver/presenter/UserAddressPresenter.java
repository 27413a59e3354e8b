/*
 * Pairs the user-address view type with a UserAddressModel instance made per presenter and
 * declares no request methods of its own.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.model.UserAddressModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserAddressModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserAddressView;

public class UserAddressPresenter extends BasePresenter<IUserAddressView> {
    private IUserAddressModel mIUserAddressModel = new UserAddressModel();
}
