/*
 * Presenter for the shop-order screen. It only creates a UserShopOrderModel in its constructor and
 * holds it in mIUserShopOrderModel; it defines no request methods.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.model.UserShopOrderModel;
import com.milarel.wlhy.driver.model.modelInterface.IUserShopOrderModel;
import com.milarel.wlhy.driver.ui.viewInterface.IUserShopOrderView;

public class UserShopOrderPresenter extends BasePresenter<IUserShopOrderView> {
    private IUserShopOrderModel mIUserShopOrderModel;

    public UserShopOrderPresenter() {
        mIUserShopOrderModel = new UserShopOrderModel();
    }
}
