package com.milarel.wlhy.driver.ui.viewInterface;

/**
 * 商超接单列表
 */

public interface IShopOrderListView extends IBaseView {
}
