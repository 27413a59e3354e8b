/*
 * Declares nothing of its own, so all it has comes from the interface it implements.
 */
package com.milarel.wlhy.driver.model;

import com.milarel.wlhy.driver.model.modelInterface.IShopOrderListModel;

public class ShopOrderListModel implements IShopOrderListModel {
}
