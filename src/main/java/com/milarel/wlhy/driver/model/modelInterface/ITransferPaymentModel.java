/*
 * Contract for paying a transfer by order number, with an untyped ResponseEntity reply.
 */
package com.milarel.wlhy.driver.model.modelInterface;

import com.milarel.wlhy.driver.db.entity.ResponseEntity;

import retrofit2.Callback;

public interface ITransferPaymentModel extends BaseModel{
    void payTransfer(String orderNo, Callback<ResponseEntity> callback);
}
