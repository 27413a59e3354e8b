/*
 * Adds no methods beyond those inherited from IBaseView.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

public interface IUserShopOrderView extends IBaseView
{
}
