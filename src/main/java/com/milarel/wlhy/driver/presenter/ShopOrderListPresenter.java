/*
 * Pairs the order-list view type with a ShopOrderListModel created per presenter and declares no
 * request methods of its own.
 */
package com.milarel.wlhy.driver.presenter;

import com.milarel.wlhy.driver.model.ShopOrderListModel;
import com.milarel.wlhy.driver.model.modelInterface.IShopOrderListModel;
import com.milarel.wlhy.driver.ui.viewInterface.IShopOrderListView;

public class ShopOrderListPresenter extends BasePresenter<IShopOrderListView> {
    private IShopOrderListModel mIShopOrderListModel = new ShopOrderListModel();
}
