/*
 * Receives a shop's product list as a ResponseListEntity typed to ShopProductEntity.
 */
package com.milarel.wlhy.driver.ui.viewInterface;

import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopProductEntity;

public interface IShopDetailView extends IBaseView {
    void responseGetProductList(ResponseListEntity<ShopProductEntity> responseListEntity);
}
