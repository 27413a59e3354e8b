/*
 * Contract for a paged shop search narrowed by a ShopFilterEntity, returning ShopDetailEntity
 * items inside a ResponseListEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;
import com.milarel.wlhy.driver.db.entity.ResponseListEntity;
import com.milarel.wlhy.driver.db.entity.ShopDetailEntity;
import com.milarel.wlhy.driver.db.entity.ShopFilterEntity;

import retrofit2.Callback;

public interface ISearchShopModel extends BaseModel {
    void getShopList(int page, int rows, ShopFilterEntity data, Callback<ResponseEntity<ResponseListEntity<ShopDetailEntity>>> callback);
}
