/*
 * Empty contract that only inherits the BaseModel marker type.
 */
package com.milarel.wlhy.driver.model.modelInterface;

public interface IShopOrderListModel extends BaseModel {
}
