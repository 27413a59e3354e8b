/*
 * Contract for transferring points from a string argument and for fetching the transfer
 * proportion, both with untyped replies.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ITransferPointModel extends BaseModel
{
    void transferPoint(String s, Callback<ResponseEntity> callback);

    void transferProportion(Callback<ResponseEntity> callback);
}
