/*
 * Declares an empty model contract that adds nothing beyond BaseModel.
 */
package com.milarel.wlhy.driver.model.modelInterface;

public interface IUserShopOrderModel extends BaseModel {
}
