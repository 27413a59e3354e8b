/*
 * Contract with one call that sends a string and gets an untyped ResponseEntity.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ISetOfferPriceModel extends BaseModel {
    void orderConfirm(String s, Callback<ResponseEntity> callback);
}
