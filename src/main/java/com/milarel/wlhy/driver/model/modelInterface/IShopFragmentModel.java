/*
 * Contract for loading the shop scroll-view images, returned as a single String inside a
 * ResponseEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface IShopFragmentModel extends BaseModel {
    void getShopScrollviewImage(Callback<ResponseEntity<String>> callback);
}
