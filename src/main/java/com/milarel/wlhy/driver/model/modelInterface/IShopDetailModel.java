/*
 * Contract for listing a shop's products by shop id, returned as ShopProductEntity items in a
 * ResponseListEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopProductEntity;

import retrofit2.Callback;

public interface IShopDetailModel extends BaseModel {
    void getProductList(String shopId, Callback<ResponseEntity<ResponseListEntity<ShopProductEntity>>> callback);
}
