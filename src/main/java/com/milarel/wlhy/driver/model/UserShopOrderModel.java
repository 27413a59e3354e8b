/*
 * Implements IUserShopOrderModel with no members, so it sends no requests.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.model.modelInterface.IUserShopOrderModel;

public class UserShopOrderModel implements IUserShopOrderModel {

}
